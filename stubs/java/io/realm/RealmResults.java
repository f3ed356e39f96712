// Stand-in for Realm Java's io.realm.RealmResults: the objects a query found, in order. They are the
// stored instances themselves, so changes made to them in a transaction change the Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sorted(objects, fieldName, sortOrder);
    }

    // Nulls come first in ascending order, as in Realm; the sort is stable.
    static <E> RealmResults<E> sorted(Collection<E> objects, String fieldName, Sort sortOrder) {
        List<E> list = new ArrayList<>(objects);
        if (!list.isEmpty()) {
            Field field = Store.field(list.get(0).getClass(), fieldName);
            list.sort((a, b) -> compare(Store.get(field, a), Store.get(field, b)));
        }
        return new RealmResults<>(list);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}

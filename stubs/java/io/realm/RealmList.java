// Stand-in for Realm Java's io.realm.RealmList: a list field of a model. A list held by an object the
// Realm keeps is managed (the stand-in marks it when the object is stored and at each commit); one
// built with new RealmList<>() is not.
package io.realm;

import io.realm.internal.OsList;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;

public class RealmList<E> extends AbstractList<E> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ArrayList<E> items = new ArrayList<>();
    transient boolean managed;

    public RealmList() {
    }

    // The form the generated proxies use for the list column of a row: a managed list.
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.managed = true;
    }

    public boolean isManaged() {
        return managed;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E element) {
        items.add(location, element);
    }

    @Override
    public E set(int location, E element) {
        return items.set(location, element);
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }

    public RealmResults<E> sort(String fieldName) {
        if (!managed) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return RealmResults.sorted(items, fieldName, Sort.ASCENDING);
    }
}

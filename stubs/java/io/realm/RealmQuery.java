// Stand-in for Realm Java's io.realm.RealmQuery: conditions on the fields of one model class,
// evaluated over the instances the Realm keeps of that class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        fields.add(Store.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The stub builds a fixed list at this call, unlike Realm, whose query results are live and
     * follow later writes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(find());
    }

    private List<E> find() {
        realm.checkIfValid();
        List<E> found = new ArrayList<>();
        for (RealmModel object : realm.store.table(clazz)) {
            boolean matches = true;
            for (int i = 0; i < fields.size() && matches; i++) {
                matches = Store.same(Store.get(fields.get(i), object), values.get(i));
            }
            if (matches) {
                found.add(clazz.cast(object));
            }
        }
        return found;
    }
}

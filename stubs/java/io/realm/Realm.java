// Stand-in for Realm Java's io.realm.Realm. Realm's AAR needs Android-only native code and a Gradle
// bytecode transformer, so it cannot run on the JVM host. This stand-in keeps plain model objects:
// queries return the stored instances themselves, so setters called on them inside a transaction
// change the stored data. Each commit writes the whole Realm to <filesDir>/default.realm.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public class Realm extends BaseRealm {
    private static volatile RealmConfiguration defaultConfiguration;

    public final RealmSchema schema = new RealmSchema(this, null);

    public interface Transaction {
        void execute(Realm realm);
    }

    Realm(Store store, long threadId) {
        super(store, threadId);
    }

    // Each start of the app (a new Application) points the default Realm at its own files directory.
    public static void init(Context context) {
        defaultConfiguration = new RealmConfiguration(new File(context.getFilesDir(), "default.realm"));
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return Store.open(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            // The stand-in cannot roll back: the transaction ends, and the file is not written.
            inTransaction = false;
            // Changes already made to stored objects stay in memory and are written to the file by
            // the next commit.
            throw e;
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        checkInTransaction();
        Field key = Store.primaryKey(clazz);
        if (key == null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key defined.");
        }
        if (store.findByKey(clazz, key, primaryKeyValue) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = Store.newInstance(clazz);
        Store.set(key, object, primaryKeyValue);
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        if (object != null && Store.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copy(object, true);
    }

    // Deep, unmanaged copies; an object met twice is copied once.
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> unmanaged = new ArrayList<>();
        for (E object : realmObjects) {
            if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            unmanaged.add(copyOut(object, copies));
        }
        return unmanaged;
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return copyIn(object, update, new IdentityHashMap<>());
    }

    // An object this Realm keeps is returned as it is. One with a stored key updates the stored
    // instance in place (or throws, when not updating); any other is stored as a copy. Linked
    // objects and lists are copied the same way.
    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, boolean update, Map<Object, Object> copies) {
        // The cast limits this to subclasses of RealmObject; Realm also copies RealmModel classes
        // marked @RealmClass.
        if (((RealmObject) object).store == store) {
            return object;
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<?> clazz = object.getClass();
        Field key = Store.primaryKey(clazz);
        Object target = key == null ? null : store.findByKey(clazz, key, Store.get(key, object));
        if (target != null && !update) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + Store.get(key, object));
        }
        boolean insert = target == null;
        if (insert) {
            target = Store.newInstance(clazz);
        }
        copies.put(object, target);
        for (Field field : Store.fields(clazz)) {
            Store.set(field, target, copyValue(Store.get(field, object), o -> copyIn(o, update, copies)));
        }
        if (insert) {
            store.add((RealmModel) target);
        } else {
            store.manage((RealmModel) target);
        }
        return (E) target;
    }

    @SuppressWarnings("unchecked")
    private <E> E copyOut(E object, Map<Object, Object> copies) {
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Object copy = Store.newInstance(object.getClass());
        copies.put(object, copy);
        for (Field field : Store.fields(object.getClass())) {
            Store.set(field, copy, copyValue(Store.get(field, object), o -> copyOut(o, copies)));
        }
        return (E) copy;
    }

    private static Object copyValue(Object value, UnaryOperator<Object> copier) {
        if (value instanceof RealmModel) {
            return copier.apply(value);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(element instanceof RealmModel ? copier.apply(element) : element);
            }
            return list;
        }
        return value;
    }
}

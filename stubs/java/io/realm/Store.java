// Part of the Realm stand-in; it replaces Realm's native storage engine. It keeps the objects of one
// Realm file in memory as plain model instances, per class. The file is read when the first instance
// of the Realm opens and written whole at each commit, as one Java serialization stream, which keeps
// shared references such as the courses a course list holds. When the last instance closes, the
// memory copy is dropped, and the next open reads the file again.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Store {
    private static final Map<String, Store> OPEN = new HashMap<>();

    final RealmConfiguration configuration;
    private final Map<Long, Realm> instances = new HashMap<>();
    private LinkedHashMap<Class<?>, ArrayList<RealmModel>> tables = new LinkedHashMap<>();
    boolean open = true;

    @SuppressWarnings("unchecked")
    private Store(RealmConfiguration configuration) {
        this.configuration = configuration;
        if (configuration.realmFile.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(configuration.realmFile))) {
                tables = (LinkedHashMap<Class<?>, ArrayList<RealmModel>>) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                // A file the current model classes cannot read starts an empty Realm.
                tables = new LinkedHashMap<>();
            }
        }
        manageAll();
    }

    // One instance per thread and file, counted: each open needs its own close.
    static synchronized Realm open(RealmConfiguration configuration) {
        Store store = OPEN.get(configuration.canonicalPath);
        if (store == null) {
            store = new Store(configuration);
            OPEN.put(configuration.canonicalPath, store);
        }
        long threadId = Thread.currentThread().getId();
        Realm realm = store.instances.get(threadId);
        if (realm == null) {
            realm = new Realm(store, threadId);
            store.instances.put(threadId, realm);
        }
        realm.refCount++;
        return realm;
    }

    // Returns true when this close was the instance's last one.
    static synchronized boolean close(BaseRealm realm) {
        if (realm.refCount == 0 || --realm.refCount > 0) {
            return false;
        }
        Store store = realm.store;
        store.instances.remove(realm.threadId);
        if (store.instances.isEmpty()) {
            OPEN.remove(store.configuration.canonicalPath);
            store.open = false;
        }
        return true;
    }

    List<RealmModel> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    void add(RealmModel object) {
        table(object.getClass()).add(object);
        manage(object);
    }

    RealmModel findByKey(Class<?> clazz, Field key, Object value) {
        for (RealmModel object : table(clazz)) {
            if (same(get(key, object), value)) {
                return object;
            }
        }
        return null;
    }

    synchronized void save() {
        manageAll();
        configuration.realmFile.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(configuration.realmFile))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new RealmException("Could not write " + configuration.canonicalPath, e);
        }
    }

    private void manageAll() {
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                manage(object);
            }
        }
    }

    // Marks an object as kept by this store. Its lists become managed, and a list field set to null
    // reads back as an empty list, as in Realm.
    void manage(RealmModel object) {
        ((RealmObject) object).store = this;
        for (Field field : fields(object.getClass())) {
            if (field.getType() == RealmList.class) {
                RealmList<?> list = (RealmList<?>) get(field, object);
                if (list == null) {
                    set(field, object, list = new RealmList<>());
                }
                list.managed = true;
            }
        }
    }

    // The persisted fields of a model class: every instance field below RealmObject.
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only static and transient fields are skipped; Realm also skips fields marked
                // @Ignore.
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    // An integer column matches any integer value of the same number, so 2 and 2L are the same key.
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an object of " + clazz.getSimpleName(), e);
        }
    }
}

// Stand-in for Realm Java's io.realm.internal.Property: one column of an object schema. The static
// "native" calls return handles to these objects.
package io.realm.internal;

import io.realm.RealmFieldType;

public class Property {
    static final int NULLABLE = 64;

    final String name;

    Property(String name) {
        this.name = name;
    }

    public static int convertFromRealmFieldType(RealmFieldType fieldType, boolean isRequired) {
        return fieldType.ordinal() | (isRequired ? 0 : NULLABLE);
    }

    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimary, boolean isIndexed) {
        return Handles.put(new Property(name));
    }

    public static long nativeCreatePersistedLinkProperty(String name, int type, String linkedToName) {
        return Handles.put(new Property(name));
    }
}

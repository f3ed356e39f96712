// Stand-in for Realm Java's io.realm.internal.Property: one column of an object schema. The static
// "native" calls return handles to these objects.
package io.realm.internal;

import io.realm.RealmFieldType;

public class Property {
    static final int NULLABLE = 64;

    final String name;
    final int type;
    final boolean isPrimaryKey;
    final boolean isIndexed;
    final String linkedClassName;

    Property(String name, int type, boolean isPrimaryKey, boolean isIndexed, String linkedClassName) {
        this.name = name;
        this.type = type;
        this.isPrimaryKey = isPrimaryKey;
        this.isIndexed = isIndexed;
        this.linkedClassName = linkedClassName;
    }

    public static int convertFromRealmFieldType(RealmFieldType fieldType, boolean isRequired) {
        return fieldType.ordinal() | (isRequired ? 0 : NULLABLE);
    }

    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimary, boolean isIndexed) {
        return Handles.put(new Property(name, type, isPrimary, isIndexed, null));
    }

    public static long nativeCreatePersistedLinkProperty(String name, int type, String linkedToName) {
        return Handles.put(new Property(name, type, false, false, linkedToName));
    }
}

// Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo: the columns of one model class, in
// column-index order.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps properties in a list whose position is the column index. Unlike Realm, the Builder keeps
 * only each name and ignores the field type, the primary-key, index and required flags, and the
 * capacities.
 */
public class OsObjectSchemaInfo {
    final String className;
    private final List<Property> properties = new ArrayList<>();
    private final long nativePtr = Handles.put(this);

    // Takes the builder's properties; with a null builder, the properties are added afterwards
    // through nativeAddProperties.
    public OsObjectSchemaInfo(String className, Builder builder) {
        this.className = className;
        if (builder != null) {
            properties.addAll(builder.properties);
        }
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getMaxColumnIndex() {
        return properties.size() - 1;
    }

    long getColumnIndex(String columnName) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return Table.NO_MATCH;
    }

    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo info = (OsObjectSchemaInfo) Handles.get(nativePtr);
        for (long property : persistedProperties) {
            info.properties.add((Property) Handles.get(property));
        }
        for (long property : computedProperties) {
            info.properties.add((Property) Handles.get(property));
        }
    }

    public static final class Builder {
        private final String className;
        private final List<Property> properties = new ArrayList<>();

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            properties.add(new Property(name));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, this);
        }
    }
}

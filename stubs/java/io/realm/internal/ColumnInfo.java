// Stand-in for Realm Java's io.realm.internal.ColumnInfo: the column index of each field of a model
// class, looked up by column name in the schema the realm holds.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> indices;

    protected ColumnInfo(int mapSize, boolean mutable) {
        this.indices = new HashMap<>(mapSize);
    }

    protected final long addColumnDetails(String javaName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.getColumnIndex(columnName);
        indices.put(javaName, index);
        return index;
    }

    public long getColumnIndex(String javaName) {
        Long index = indices.get(javaName);
        return index == null ? Table.NO_MATCH : index;
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}

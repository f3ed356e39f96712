// Stand-in for Realm Java's io.realm.internal.objectstore.OsObjectBuilder: collects column values and
// then creates a row with them, or writes them over the row that has the same primary key.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.internal.Handles;
import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Set;

/**
 * Keeps the collected values in an array behind a Handles key, one slot per column, each starting
 * as UNSET. updateExistingObject writes them through nativeCreateOrUpdate and then frees the
 * handle. UNSET slots leave their columns untouched, and a list slot replaces the column's whole
 * list.
 */
public class OsObjectBuilder {
    private static final Object UNSET = new Object();

    private final Table table;
    private final long builderPtr;

    /**
     * Realm uses ImportFlag.CHECK_SAME_VALUES_BEFORE_SET to skip writing unchanged values; this
     * stub ignores the flags and writes every set value.
     */
    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
        this.builderPtr = nativeCreateBuilder(maxColumnIndex + 1);
    }

    public void addInteger(long columnIndex, Number value) {
        if (value == null) {
            nativeAddNull(builderPtr, columnIndex);
        } else {
            nativeAddInteger(builderPtr, columnIndex, value.longValue());
        }
    }

    public void addString(long columnIndex, String value) {
        if (value == null) {
            nativeAddNull(builderPtr, columnIndex);
        } else {
            nativeAddString(builderPtr, columnIndex, value);
        }
    }

    public void addBoolean(long columnIndex, Boolean value) {
        if (value == null) {
            nativeAddNull(builderPtr, columnIndex);
        } else {
            nativeAddBoolean(builderPtr, columnIndex, value);
        }
    }

    // The list column gets the row keys of the list's proxies.
    public void addObjectList(long columnIndex, RealmList<?> list) {
        long[] rowKeys = new long[list.size()];
        for (int i = 0; i < rowKeys.length; i++) {
            rowKeys[i] = ((RealmObjectProxy) list.get(i)).realmGet$proxyState().row.getIndex();
        }
        values(builderPtr)[(int) columnIndex] = rowKeys;
    }

    public void updateExistingObject() {
        try {
            nativeCreateOrUpdate(table.getSharedRealm().getNativePtr(), table.getNativePtr(), builderPtr, true, false);
        } finally {
            nativeDestroyBuilder(builderPtr);
        }
    }

    public static long nativeCreateBuilder(long size) {
        Object[] values = new Object[(int) size];
        Arrays.fill(values, UNSET);
        return Handles.put(values);
    }

    public static void nativeDestroyBuilder(long builderPtr) {
        Handles.free(builderPtr);
    }

    public static void nativeAddNull(long builderPtr, long columnIndex) {
        values(builderPtr)[(int) columnIndex] = null;
    }

    public static void nativeAddInteger(long builderPtr, long columnIndex, long value) {
        values(builderPtr)[(int) columnIndex] = value;
    }

    public static void nativeAddString(long builderPtr, long columnIndex, String value) {
        values(builderPtr)[(int) columnIndex] = value;
    }

    public static void nativeAddBoolean(long builderPtr, long columnIndex, boolean value) {
        values(builderPtr)[(int) columnIndex] = value;
    }

    // Returns the row index. With updateExisting, the row with the same primary key is written over,
    // when the table has a key column and such a row exists; otherwise a new row is added.
    public static long nativeCreateOrUpdate(long sharedRealmPtr, long tablePtr, long builderPtr, boolean updateExisting, boolean ignoreSameValues) {
        Table table = (Table) Handles.get(tablePtr);
        Object[] values = values(builderPtr);
        long key = table.getPrimaryKey();
        long row = Table.NO_MATCH;
        if (updateExisting && key != Table.NO_MATCH && values[(int) key] != UNSET) {
            row = values[(int) key] == null ? table.findFirstNull(key) : table.findFirstLong(key, (Long) values[(int) key]);
        }
        if (row == Table.NO_MATCH) {
            row = table.addEmptyRow();
        }
        for (int column = 0; column < values.length; column++) {
            Object value = values[column];
            if (value == null) {
                table.setNull(column, row, false);
            } else if (value instanceof Long) {
                table.setLong(column, row, (Long) value, false);
            } else if (value instanceof String) {
                table.setString(column, row, (String) value, false);
            } else if (value instanceof Boolean) {
                table.setBoolean(column, row, (Boolean) value, false);
            } else if (value instanceof long[]) {
                OsList list = table.getUncheckedRow(row).getModelList(column);
                OsList.nativeRemoveAll(list.getNativePtr());
                for (long rowKey : (long[]) value) {
                    OsList.nativeAddRow(list.getNativePtr(), rowKey);
                }
            }
        }
        return row;
    }

    private static Object[] values(long builderPtr) {
        return (Object[]) Handles.get(builderPtr);
    }
}

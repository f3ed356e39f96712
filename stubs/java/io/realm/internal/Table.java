// Stand-in for Realm Java's io.realm.internal.Table: the rows of one model class, each an array of
// column values (a list column holds an OsList).
package io.realm.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stores each row as an Object array that grows when a later column is written, so unwritten
 * columns read as null; this differs from Realm, whose tables have fixed columns. The find methods
 * scan rows in order and return the first index or NO_MATCH.
 */
public class Table {
    public static final long NO_MATCH = -1;

    private final String name;
    private final OsSharedRealm sharedRealm;
    private final long primaryKeyColumn;
    private final List<Object[]> rows = new ArrayList<>();
    private final long nativePtr = Handles.put(this);

    public Table(String name, OsSharedRealm sharedRealm, long primaryKeyColumn) {
        this.name = name;
        this.sharedRealm = sharedRealm;
        this.primaryKeyColumn = primaryKeyColumn;
    }

    public String getName() {
        return name;
    }

    public OsSharedRealm getSharedRealm() {
        return sharedRealm;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getPrimaryKey() {
        return primaryKeyColumn;
    }

    Object get(long columnIndex, long rowIndex) {
        Object[] row = rows.get((int) rowIndex);
        return columnIndex < row.length ? row[(int) columnIndex] : null;
    }

    void set(long columnIndex, long rowIndex, Object value) {
        Object[] row = rows.get((int) rowIndex);
        if (columnIndex >= row.length) {
            rows.set((int) rowIndex, row = Arrays.copyOf(row, (int) columnIndex + 1));
        }
        row[(int) columnIndex] = value;
    }

    public long addEmptyRow() {
        rows.add(new Object[0]);
        return rows.size() - 1;
    }

    // The last argument marks a default value; a default is stored like any other value.
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            Object stored = get(columnIndex, i);
            if (value == null ? stored == null : value.equals(stored)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return new UncheckedRow(sharedRealm.context, this, rowIndex);
    }
}

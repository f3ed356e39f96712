// Stand-in for Realm Java's io.realm.internal.UncheckedRow: a (table, row index) pair.
package io.realm.internal;

public class UncheckedRow implements Row {
    private final Table table;
    private final long index;

    /**
     * The context is ignored here; Realm's UncheckedRow registers itself with it for native
     * cleanup.
     */
    public UncheckedRow(NativeContext context, Table table, long index) {
        this.table = table;
        this.index = index;
    }

    @Override
    public boolean isNull(long columnIndex) {
        return table.get(columnIndex, index) == null;
    }

    // A column never written reads as 0 or false, as in a new row.
    @Override
    public long getLong(long columnIndex) {
        Object value = table.get(columnIndex, index);
        return value == null ? 0 : (Long) value;
    }

    @Override
    public String getString(long columnIndex) {
        return (String) table.get(columnIndex, index);
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        return Boolean.TRUE.equals(table.get(columnIndex, index));
    }

    // A list column holds the row keys of the linked rows; it starts empty.
    @Override
    public OsList getModelList(long columnIndex) {
        OsList list = (OsList) table.get(columnIndex, index);
        if (list == null) {
            table.set(columnIndex, index, list = new OsList());
        }
        return list;
    }

    @Override
    public void setNull(long columnIndex) {
        table.set(columnIndex, index, null);
    }

    @Override
    public void setLong(long columnIndex, long value) {
        table.set(columnIndex, index, value);
    }

    @Override
    public void setString(long columnIndex, String value) {
        table.set(columnIndex, index, value);
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        table.set(columnIndex, index, value);
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getIndex() {
        return index;
    }
}

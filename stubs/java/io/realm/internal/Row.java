// Stand-in for Realm Java's io.realm.internal.Row: one row of a table, read and written by column.
package io.realm.internal;

public interface Row {
    boolean isNull(long columnIndex);

    long getLong(long columnIndex);

    String getString(long columnIndex);

    boolean getBoolean(long columnIndex);

    OsList getModelList(long columnIndex);

    void setNull(long columnIndex);

    void setLong(long columnIndex, long value);

    void setString(long columnIndex, String value);

    void setBoolean(long columnIndex, boolean value);

    Table getTable();

    long getIndex();
}

// Stand-in for Realm Java's io.realm.internal.OsList: a list column of one row, kept as the row keys
// of the linked rows.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsList {
    private final List<Long> rowKeys = new ArrayList<>();
    private final long nativePtr = Handles.put(this);

    public long size() {
        return rowKeys.size();
    }

    public void setRow(long position, long rowKey) {
        rowKeys.set((int) position, rowKey);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public static void nativeRemoveAll(long nativePtr) {
        ((OsList) Handles.get(nativePtr)).rowKeys.clear();
    }

    public static void nativeAddRow(long nativePtr, long rowKey) {
        ((OsList) Handles.get(nativePtr)).rowKeys.add(rowKey);
    }
}

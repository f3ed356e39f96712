// Stand-in for Realm Java's io.realm.internal.OsSharedRealm: the native side of an open realm, here a
// handle and its context.
package io.realm.internal;

public class OsSharedRealm {
    public final NativeContext context = new NativeContext();
    private final long nativePtr = Handles.put(this);

    public long getNativePtr() {
        return nativePtr;
    }
}

// Stand-in for Realm Java's io.realm.internal.NativeContext, which tracks native objects for their
// cleanup. The stand-in has no native objects, so it holds nothing.
package io.realm.internal;

public class NativeContext {
}

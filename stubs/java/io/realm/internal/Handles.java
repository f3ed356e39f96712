// Part of the Realm stand-in: Realm's internals pass native pointers as longs. Here a "pointer" is a
// handle into this registry of plain Java objects.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public final class Handles {
    private static final List<Object> OBJECTS = new ArrayList<>();

    private Handles() {
    }

    public static synchronized long put(Object object) {
        OBJECTS.add(object);
        return OBJECTS.size();
    }

    public static synchronized Object get(long handle) {
        return OBJECTS.get((int) handle - 1);
    }

    public static synchronized void free(long handle) {
        OBJECTS.set((int) handle - 1, null);
    }
}

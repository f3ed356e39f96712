// Stand-in for Realm Java's io.realm.RealmObject, the superclass of the stored models (Realm cannot
// run on the JVM host). An object is managed while a Realm store keeps it; that mark is transient,
// so neither Gson nor the store file sees it. Serializable so that the store file can hold any model.
package io.realm;

import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public abstract class RealmObject implements RealmModel, Serializable {
    private static final long serialVersionUID = 1L;

    transient Store store;

    public RealmObject() {
        // Realm's bytecode transformer binds a generated proxy to its row while it is built.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            return proxyState.row != null && proxyState.realm != null && !proxyState.realm.isClosed();
        }
        // Unmanaged objects are always valid; managed ones until every instance of their Realm closes.
        Store store = object instanceof RealmObject ? ((RealmObject) object).store : null;
        return store == null || store.open;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy
                || (object instanceof RealmObject && ((RealmObject) object).store != null);
    }
}

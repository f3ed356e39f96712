// Stand-in for Realm Java's io.realm.ProxyState: the realm and row a generated proxy is bound to.
// Only the proxies in app/realm/model use it; the stand-in itself keeps plain objects.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    public BaseRealm realm;
    public Row row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    public boolean underConstruction = true;

    /**
     * The model is ignored here; Realm's ProxyState keeps it.
     */
    public ProxyState(E model) {
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    // A linked object must be a proxy of the same realm.
    public void checkValidObject(RealmModel value) {
        if (!(value instanceof RealmObjectProxy) || ((RealmObjectProxy) value).realmGet$proxyState().realm != realm) {
            throw new IllegalArgumentException("'value' is not a valid managed object of this Realm.");
        }
    }
}

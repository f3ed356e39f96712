/*
 * Builds a RealmSchema for the given realm, passing null as its second argument.
 */
package app.realm.model;

import io.realm.BaseRealm;
import io.realm.RealmSchema;

public class DefaultRealm extends RealmSchema {
    public DefaultRealm(BaseRealm realm) {
        super(realm, null);
    }
}

// Stand-in for Realm Java's io.realm.ImportFlag: options of the copyToRealm calls. The stand-in
// copies every field either way, so the flag changes nothing here.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}

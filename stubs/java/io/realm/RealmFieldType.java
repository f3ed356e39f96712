// Stand-in for Realm Java's io.realm.RealmFieldType: the column types the generated proxies declare.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    LIST
}

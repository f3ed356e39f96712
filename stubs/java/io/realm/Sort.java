// Stand-in for Realm Java's io.realm.Sort: the order of a sorted query result.
package io.realm;

public enum Sort {
    ASCENDING
}

// Stand-in for Realm Java's io.realm.exceptions.RealmPrimaryKeyConstraintException: thrown when an
// object is added with a primary key value that is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}

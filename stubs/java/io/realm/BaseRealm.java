// Stand-in for Realm Java's io.realm.BaseRealm (Realm cannot run on the JVM host): what every Realm
// instance has (its file, its thread, its write transaction), and the per-thread context that the
// generated proxies read while they are built.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    public final RealmConfiguration configuration;
    public final long threadId;
    final OsSharedRealm sharedRealm = new OsSharedRealm();
    final Store store;
    int refCount;
    boolean inTransaction;

    BaseRealm(Store store, long threadId) {
        this.store = store;
        this.configuration = store.configuration;
        this.threadId = threadId;
    }

    public boolean isClosed() {
        return refCount == 0;
    }

    /**
     * This checks only that the instance is open; Realm also throws when the instance is used from
     * a thread other than the one that opened it.
     */
    public void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    // Ends the write transaction and writes the whole Realm to its file.
    public void commitTransaction() {
        checkIfValid();
        checkInTransaction();
        inTransaction = false;
        store.save();
    }

    // A transaction still open at the last close is ended without writing the file.
    @Override
    public void close() {
        if (Store.close(this)) {
            inTransaction = false;
        }
    }

    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludedFields;

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludedFields = null;
        }
    }
}

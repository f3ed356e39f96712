package app.realm.model;

import com.talsalin.ixtevio.Modal.DAO.ScoreDAO;

import app.realm.model.internal.ColumnInfo;
import app.realm.model.internal.RealmObjectProxy;
import app.realm.model.internal.Row;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;

/**
 * Proxy for ScoreDAO whose fields live in a database row; every accessor reads or writes that row
 * rather than the inherited fields.
 */
public class ScoreDAOProxy extends ScoreDAO implements RealmObjectProxy, ScoreDAOAccessors {

    public ScoreDAOColumnInfo columnInfo;
    public ProxyState<ScoreDAO> proxyState;



    // Binds this proxy to the realm, row and column info prepared for the current thread.
    @Override
    public void e() {
        // Already bound, so a repeated call leaves the existing row and column info in place.
        if (proxyState != null) {
            return;
        }

        // The context is a per-thread value, so the proxy must be bound on the thread that
        // prepared it.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
        this.columnInfo = (ScoreDAOColumnInfo) context.c;
        this.proxyState = new ProxyState<ScoreDAO>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public Long realmGet$setId() {
        // Checks the realm before any row access; every getter and setter in this class begins
        // with this call.
        proxyState.e.c();
        // setId is the only nullable column, so it alone needs a null check before reading the
        // integer.
        if (proxyState.c.q(columnInfo.setIdIndex)) {
            return null;
        }
        // Stored values are read as long; the int getters narrow that value with a cast.
        return (long) proxyState.c.f(columnInfo.setIdIndex);
    }

    @Override
    public void realmSet$setId(Long value) {
        // While the object is being created, values are only written as defaults.
        if (proxyState.b) {
            // Writes only when defaults are accepted; otherwise the value passed during creation
            // is dropped.
            if (proxyState.f) {
                Row row = proxyState.c;
                if (value == null) {
                    // The trailing true marks the write as a default value.
                    row.n().o(columnInfo.setIdIndex, row.x(), true);
                } else {
                    row.n().n(columnInfo.setIdIndex, row.x(), value, true);
                }
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.r(columnInfo.setIdIndex);
        } else {
            proxyState.c.k(columnInfo.setIdIndex, value);
        }
    }

    @Override
    public int realmGet$correctAnswer() {
        proxyState.e.c();
        return (int) proxyState.c.f(columnInfo.correctAnswerIndex);
    }

    @Override
    public void realmSet$correctAnswer(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.n().n(columnInfo.correctAnswerIndex, row.x(), value, true);
            }
            return;
        }

        proxyState.e.c();
        proxyState.c.k(columnInfo.correctAnswerIndex, value);
    }

    @Override
    public int realmGet$totalAttemptedQuestion() {
        proxyState.e.c();
        return (int) proxyState.c.f(columnInfo.totalAttemptedQuestionIndex);
    }

    @Override
    public void realmSet$totalAttemptedQuestion(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.n().n(columnInfo.totalAttemptedQuestionIndex, row.x(), value, true);
            }
            return;
        }

        proxyState.e.c();
        proxyState.c.k(columnInfo.totalAttemptedQuestionIndex, value);
    }

    @Override
    public int realmGet$percentage() {
        proxyState.e.c();
        return (int) proxyState.c.f(columnInfo.percentageIndex);
    }

    @Override
    public void realmSet$percentage(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.n().n(columnInfo.percentageIndex, row.x(), value, true);
            }
            return;
        }

        proxyState.e.c();
        proxyState.c.k(columnInfo.percentageIndex, value);
    }

    /**
     * Built once when the class loads and describes the columns this proxy expects to find.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public static final class ScoreDAOColumnInfo extends ColumnInfo {
        public long setIdIndex;
        public long correctAnswerIndex;
        public long totalAttemptedQuestionIndex;
        public long percentageIndex;
        public long maxColumnIndex;

        public ScoreDAOColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four persisted columns looked up below.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScoreDAO");
            this.setIdIndex = this.a("setId", "setId", objectSchemaInfo);
            this.correctAnswerIndex = this.a("correctAnswer", "correctAnswer", objectSchemaInfo);
            this.totalAttemptedQuestionIndex = this.a("totalAttemptedQuestion", "totalAttemptedQuestion", objectSchemaInfo);
            this.percentageIndex = this.a("percentage", "percentage", objectSchemaInfo);
            // Taken from the schema the realm reports, so it can differ from the four columns this
            // class knows.
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        /**
         * Copies every column index so the destination resolves the same columns as the source.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScoreDAOColumnInfo src = (ScoreDAOColumnInfo) rawSrc;
            final ScoreDAOColumnInfo dst = (ScoreDAOColumnInfo) rawDst;
            dst.setIdIndex = src.setIdIndex;
            dst.correctAnswerIndex = src.correctAnswerIndex;
            dst.totalAttemptedQuestionIndex = src.totalAttemptedQuestionIndex;
            dst.percentageIndex = src.percentageIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Only setId is declared nullable (false); the three int fields are required, matching
        // their primitive accessors.
        long[] persistedProperty = {
                Property.nativeCreatePersistedProperty("setId", Property.a(RealmFieldType.INTEGER, false), false, false),
                Property.nativeCreatePersistedProperty("correctAnswer", Property.a(RealmFieldType.INTEGER, true), false, false),
                Property.nativeCreatePersistedProperty("totalAttemptedQuestion", Property.a(RealmFieldType.INTEGER, true), false, false),
                Property.nativeCreatePersistedProperty("percentage", Property.a(RealmFieldType.INTEGER, true), false, false)
        };
        // ScoreDAO has no link fields.
        long[] linkedProperty = {};

        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ScoreDAO", null);
        OsObjectSchemaInfo.nativeAddProperties(info.b, persistedProperty, linkedProperty);
        return info;
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    public ScoreDAOProxy() {
        // Relies on proxyState being set during construction, before this line runs; a proxy built
        // without it fails here.
        proxyState.c();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // An exact class match is required, so a plain ScoreDAO never equals a proxy.
        if (ScoreDAOProxy.class != o.getClass()) {
            return false;
        }

        ScoreDAOProxy aScoreDAO = (ScoreDAOProxy) o;

        // Two proxies are equal only when realm path, table name and row index all match; field
        // values are not compared.
        String path = proxyState.e.c.c_3;
        String otherPath = aScoreDAO.proxyState.e.c.c_3;
        if ((path != null ? !path.equals(otherPath) : otherPath != null)) return false;
        String tableName = proxyState.c.n().i();
        String otherTableName = aScoreDAO.proxyState.c.n().i();
        if (!(tableName != null ? tableName.equals(otherTableName) : otherTableName == null)) return false;
        return proxyState.c.x() == aScoreDAO.proxyState.c.x();
    }

    @Override
    public int hashCode() {
        String path = proxyState.e.c.c_3;
        String tableName = proxyState.c.n().i();
        final long rowIndex = proxyState.c.x();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for example, index 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object is never read, since the getters would have no row to read from.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScoreDAO = proxy[");
        stringBuilder.append("{setId:");
        // The getter runs twice when the value is not null.
        stringBuilder.append(realmGet$setId() != null ? realmGet$setId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correctAnswer:");
        stringBuilder.append(realmGet$correctAnswer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalAttemptedQuestion:");
        stringBuilder.append(realmGet$totalAttemptedQuestion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{percentage:");
        stringBuilder.append(realmGet$percentage());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}

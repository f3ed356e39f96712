/*
 * Backs a ScoreDAO with a row in a Realm table, so each field read and write goes straight to the
 * stored columns. realm$injectObjectContext first takes the realm, the row and the column indexes
 * from the thread's object context, and the accessors then use the columnInfo indexes to reach
 * that row. While proxyState reports construction, setters only store default values. After that,
 * each access first checks that the realm is valid. equals and hashCode identify the object by
 * realm file path, table name and row index, not by field values.
 */
package app.realm.model;

import com.talsalin.ixtevio.Modal.DAO.ScoreDAO;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmFieldType;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;

public class ScoreDAOProxy extends ScoreDAO implements RealmObjectProxy, ScoreDAOAccessors {

    /**
     * Column positions for this object's table, taken from the thread's object context; every
     * accessor reads its column index from here.
     */
    public ScoreDAOColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; it stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<ScoreDAO> proxyState;



    // Binds this proxy to the realm, row and column info prepared for the current thread.
    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing the row and column info that are
        // already bound.
        if (proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ScoreDAOColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ScoreDAO>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public Long realmGet$setId() {
        // checkIfValid fails if the realm is closed or is used from the wrong thread, so a stale
        // proxy cannot read its row.
        proxyState.realm.checkIfValid();
        // setId is the only nullable column, so a null cell comes back as a null Long rather than
        // 0.
        if (proxyState.row.isNull(columnInfo.setIdIndex)) {
            return null;
        }
        return proxyState.row.getLong(columnInfo.setIdIndex);
    }

    @Override
    public void realmSet$setId(Long value) {
        // While the object is being created, values are only written as defaults.
        if (proxyState.underConstruction) {
            // If acceptDefaultValue is false, the value is dropped and the column keeps whatever
            // the row already holds.
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    // The trailing true marks this write as a default value rather than an
                    // ordinary update.
                    row.getTable().setNull(columnInfo.setIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setLong(columnInfo.setIdIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        // Only reached once construction has finished, so the write goes through the validated
        // row.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.setIdIndex);
        } else {
            proxyState.row.setLong(columnInfo.setIdIndex, value);
        }
    }

    @Override
    public int realmGet$correctAnswer() {
        proxyState.realm.checkIfValid();
        // The column holds a long; the cast keeps the low 32 bits, so any value written through
        // the int setter comes back unchanged.
        return (int) proxyState.row.getLong(columnInfo.correctAnswerIndex);
    }

    @Override
    public void realmSet$correctAnswer(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().setLong(columnInfo.correctAnswerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        // The int widens to long without loss, which keeps reads and writes symmetric.
        proxyState.row.setLong(columnInfo.correctAnswerIndex, value);
    }

    @Override
    public int realmGet$totalAttemptedQuestion() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.totalAttemptedQuestionIndex);
    }

    @Override
    public void realmSet$totalAttemptedQuestion(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().setLong(columnInfo.totalAttemptedQuestionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.totalAttemptedQuestionIndex, value);
    }

    @Override
    public int realmGet$percentage() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.percentageIndex);
    }

    @Override
    public void realmSet$percentage(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().setLong(columnInfo.percentageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.percentageIndex, value);
    }

    /**
     * Built once when the class loads; describes the table layout the proxy expects, four integer
     * columns in the ScoreDAO table.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Maps each property name to its column index in the opened schema, so accessors use stored
     * longs instead of looking up names on each call.
     */
    public static final class ScoreDAOColumnInfo extends ColumnInfo {
        public long setIdIndex;
        public long correctAnswerIndex;
        public long totalAttemptedQuestionIndex;
        public long percentageIndex;
        public long maxColumnIndex;

        public ScoreDAOColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the number of columns registered below.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScoreDAO");
            this.setIdIndex = addColumnDetails("setId", "setId", objectSchemaInfo);
            this.correctAnswerIndex = addColumnDetails("correctAnswer", "correctAnswer", objectSchemaInfo);
            this.totalAttemptedQuestionIndex = addColumnDetails("totalAttemptedQuestion", "totalAttemptedQuestion", objectSchemaInfo);
            this.percentageIndex = addColumnDetails("percentage", "percentage", objectSchemaInfo);
            // Taken from the schema itself rather than from the four indexes above.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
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
        // setId passes false where the three int columns pass true, matching the fact that only
        // setId accepts null; none of the four is indexed or a primary key.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("setId", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, false), false, false),
                Property.nativeCreatePersistedProperty("correctAnswer", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false),
                Property.nativeCreatePersistedProperty("totalAttemptedQuestion", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false),
                Property.nativeCreatePersistedProperty("percentage", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false)
        };
        // ScoreDAO has no computed properties.
        long[] computedProperties = {};

        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ScoreDAO", null);
        // Attaches both property arrays to the native schema object behind info.
        OsObjectSchemaInfo.nativeAddProperties(info.getNativePtr(), persistedProperties, computedProperties);
        return info;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Relies on proxyState being set before this body runs; ending construction switches the
     * setters from default-value writes to validated row writes.
     */
    public ScoreDAOProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // Requires an exact class match, so a plain ScoreDAO or any subclass is never equal to a
        // proxy.
        if (ScoreDAOProxy.class != o.getClass()) {
            return false;
        }

        ScoreDAOProxy aScoreDAO = (ScoreDAOProxy) o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aScoreDAO.proxyState.realm.configuration.canonicalPath;
        // Null-safe comparison: two null paths count as equal, and one null path counts as
        // different.
        if ((path != null ? !path.equals(otherPath) : otherPath != null)) return false;
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aScoreDAO.proxyState.row.getTable().getName();
        if (!(tableName != null ? tableName.equals(otherTableName) : otherTableName == null)) return false;
        // The same file, the same table and the same row index mean the same stored object, even
        // when the two proxies come from separate Realm instances on that file.
        return proxyState.row.getIndex() == aScoreDAO.proxyState.row.getIndex();
    }

    @Override
    public int hashCode() {
        String path = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        final long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones; for rowIndex 5, 5 >>> 32 is 0, so the XOR
        // leaves 5 and that is added to 31 times the running result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // A deleted row or a closed realm prints fixed text instead of letting the getters below
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScoreDAO = proxy[");
        stringBuilder.append("{setId:");
        // A null setId prints as "null"; the getter runs twice here, which means two reads of the
        // row.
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

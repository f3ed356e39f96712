/*
 * Maps records with a nullable Long primary key id and a String data field onto a Realm table,
 * following the same pattern as the course proxy but without links. The static block declares the
 * expected schema, and CourseInfoColumnInfo resolves the column indexes from the live schema. Each
 * instance reads and writes through the row in its ProxyState. That state comes from the thread's
 * BaseRealm.objectContext via realm$injectObjectContext, which must run before the constructor
 * body and before any accessor.
 */
package app.realm.model;

import com.talsalin.ixtevio.Modal.DAO.CourseInfoDAO;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmFieldType;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;

public class CourseInfoRealmProxy extends CourseInfoDAO
        implements RealmObjectProxy, CourseInfoRealmInterface {

    public static final class CourseInfoColumnInfo extends ColumnInfo {
        public long idIndex;
        public long dataIndex;
        public long maxColumnIndex;

        public CourseInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Two is the number of columns registered below.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseInfoDAO");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.dataIndex = addColumnDetails("data", "data", objectSchemaInfo);
            // Stored alongside the indexes, and copy transfers it together with them.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CourseInfoColumnInfo src = (CourseInfoColumnInfo) rawSrc;
            final CourseInfoColumnInfo dst = (CourseInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.dataIndex = src.dataIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // id is flagged primary and indexed but not required, so it can hold null; data is an
        // optional string.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id",
                Property.convertFromRealmFieldType(RealmFieldType.INTEGER, false), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("data",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("CourseInfoDAO", null);
        OsObjectSchemaInfo.nativeAddProperties(info.getNativePtr(), persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public CourseInfoColumnInfo columnInfo;
    public ProxyState<CourseInfoDAO> proxyState;

    /**
     * proxyState is dereferenced here, so it must already exist; after this point any call to the
     * id setter throws.
     */
    public CourseInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs once; later calls keep the first state.
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CourseInfoColumnInfo) context.columnInfo;
        proxyState = new ProxyState<CourseInfoDAO>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$id() {
        proxyState.realm.checkIfValid();
        // The null check comes first because the column allows null keys and getLong yields a
        // primitive.
        if (proxyState.row.isNull(columnInfo.idIndex)) {
            return null;
        }
        return (Long) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(Long value) {
        // During construction the call does nothing, so id is never written through this method.
        if (!proxyState.underConstruction) {
            // primary key cannot be changed
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$data() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.dataIndex);
    }

    @Override
    public void realmSet$data(String value) {
        // During construction a value is written only when acceptDefaultValue is true; otherwise
        // it is dropped.
        if (proxyState.underConstruction) {
            // default value is used or primary value is set
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // A null value clears the column rather than storing a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.dataIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dataIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dataIndex);
            return;
        }
        proxyState.row.setString(columnInfo.dataIndex, value);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields a fixed string instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CourseInfoDAO = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and row index, which match what equals compares; for
        // example, row index 7 contributes 7 after the xor fold.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality is decided by row location alone: the same class, realm path, table and row
        // index.
        if (o == null || CourseInfoRealmProxy.class != o.getClass()) return false;

        CourseInfoRealmProxy aCourseInfo = (CourseInfoRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aCourseInfo.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aCourseInfo.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aCourseInfo.proxyState.row.getIndex()) return false;

        return true;
    }

}

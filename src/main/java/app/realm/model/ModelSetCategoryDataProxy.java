/*
 * Maps each ModelSetCategoryData object onto one row of a Realm table, so its values live in the
 * database instead of in Java fields. Every realmGet$/realmSet$ pair reads or writes one column
 * through proxyState.row, using a column index held in ModelSetCategoryDataColumnInfo. The static
 * block describes the sixteen persisted properties, and the column-info constructor looks them up
 * again by the same class name. realm$injectObjectContext has to run before any accessor, equals,
 * hashCode or toString, because all of them dereference proxyState and columnInfo. Each setter
 * works one way while the object is under construction and another way afterwards.
 */
package app.realm.model;

import com.talsalin.ixtevio.Modal.ModelSetCategoryData;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * Reads and writes never touch the superclass's fields. Each accessor goes through the row bound
 * in proxyState, so a value is only visible through these methods.
 */
public class ModelSetCategoryDataProxy extends ModelSetCategoryData
        implements RealmObjectProxy, ModelSetCategoryDataRealmProxyInterface {

    /**
     * Built once in the static block, before any instance exists. It describes the
     * "ModelSetCategoryData" class with sixteen persisted properties in a fixed order.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Set by realm$injectObjectContext from the thread's object context. Every accessor passes one
     * of its indices to the row, so it must match the table that the row belongs to.
     */
    public ModelSetCategoryDataColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That method treats a non-null value as
     * proof that injection already happened.
     */
    public ProxyState<ModelSetCategoryData> proxyState;

    public ModelSetCategoryDataProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance; a non-null proxyState means the binding is already done. The
     * realm, row and flags all come from the same context read from BaseRealm.objectContext, so set them
     * together and before any accessor runs.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for this model. A column-info object of any
        // other type fails here with a ClassCastException, before any state is touched.
        columnInfo = (ModelSetCategoryDataColumnInfo) context.columnInfo;
        proxyState = new ProxyState<ModelSetCategoryData>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public void realmSet$title(String value) {
        // Construction path: while the proxy is still being set up, writes go straight to the
        // table with a default-value flag instead of through the row's normal setter, and no
        // validity check is made.
        if (proxyState.underConstruction) {

            // When defaults are not accepted, a value assigned during construction is dropped. The
            // column then keeps whatever the row already holds.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                // The trailing true is the Table call's default-value flag. It marks this write as
                // a default rather than an explicit assignment.
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path: checkIfValid throws if this Realm instance can no longer be used, for
        // example after it was closed. In that case the row is never touched.
        proxyState.realm.checkIfValid();
        if (value == null) {
            // The title column was declared not required in the static block, so null is stored as
            // a real null rather than being rejected.
            proxyState.row.setNull(columnInfo.titleIndex);
        } else {
            proxyState.row.setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.realm.checkIfValid();
        // getString returns null for a null column, and that null is passed straight to the
        // caller. The cast changes nothing.
        return (java.lang.String) proxyState.row.getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$subTitle(String value) {
        // Same two-path pattern as realmSet$title, applied to the subTitle column.
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.subTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subTitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, the validity check comes first, so a closed Realm reports that error
        // even when the value would be valid.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.subTitleIndex);
        } else {
            proxyState.row.setString(columnInfo.subTitleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subTitle() {
        proxyState.realm.checkIfValid();
        // A null subTitle column comes back as null here. It does not come back as an empty
        // string.
        return (java.lang.String) proxyState.row.getString(columnInfo.subTitleIndex);
    }

    @Override
    public void realmSet$numSets(Integer value) {
        // numSets is an Integer stored in an INTEGER column, so non-null values are widened to
        // long on every write path.
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // Null must be tested before the long branch, because unboxing a null Integer there
            // would throw NullPointerException.
            if (value == null) {
                row.getTable().setNull(columnInfo.numSetsIndex, row.getIndex(), true);
            } else {
                // The Integer is unboxed and widened to long. For example, 12 is stored as the
                // long 12.
                row.getTable().setLong(columnInfo.numSetsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.numSetsIndex);
        } else {
            proxyState.row.setLong(columnInfo.numSetsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$numSets() {
        proxyState.realm.checkIfValid();
        // getLong cannot express a missing value, so the null test has to come first. Otherwise a
        // null column would read back as a number.
        if (proxyState.row.isNull(columnInfo.numSetsIndex)) {
            return null;
        }
        // The narrowing cast keeps only the low 32 bits. A value written through this setter
        // always round-trips unchanged (12 → 12L → 12), but a stored long of 2^32 + 1 would read
        // back as 1.
        return (int) proxyState.row.getLong(columnInfo.numSetsIndex);
    }

    /**
     * oldPrice is held as text, so any format rules are left to callers; this setter stores the
     * string exactly as given.
     */
    @Override
    public void realmSet$oldPrice(String value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oldPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.oldPriceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.oldPriceIndex);
        } else {
            proxyState.row.setString(columnInfo.oldPriceIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$oldPrice() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.oldPriceIndex);
    }

    /**
     * newPrice follows the same string pattern as oldPrice, with its own column index.
     */
    @Override
    public void realmSet$newPrice(String value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.newPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.newPriceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.newPriceIndex);
        } else {
            proxyState.row.setString(columnInfo.newPriceIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$newPrice() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.newPriceIndex);
    }

    @Override
    public void realmSet$timePeriod(Integer value) {
        // timePeriod uses the same Integer-over-long scheme as numSets, including the null check
        // before unboxing.
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.timePeriodIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.timePeriodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.timePeriodIndex);
        } else {
            proxyState.row.setLong(columnInfo.timePeriodIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$timePeriod() {
        proxyState.realm.checkIfValid();
        // The null test again comes before getLong, so an unset timePeriod reads as null rather
        // than 0.
        if (proxyState.row.isNull(columnInfo.timePeriodIndex)) {
            return null;
        }
        // The same 32-bit narrowing as in realmGet$numSets applies here.
        return (int) proxyState.row.getLong(columnInfo.timePeriodIndex);
    }

    /**
     * enabled is a primitive boolean and its column is declared required, so there is no null
     * branch.
     */
    @Override
    public void realmSet$enabled(boolean value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // During construction, the write carries the default flag, just like the nullable
            // setters.
            row.getTable().setBoolean(columnInfo.enabledIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.enabledIndex, value);
    }

    @Override
    public boolean realmGet$enabled() {
        proxyState.realm.checkIfValid();
        // The column is required, so getBoolean always has a value to return. The cast has no
        // effect.
        return (boolean) proxyState.row.getBoolean(columnInfo.enabledIndex);
    }

    /**
     * purchased mirrors enabled: it is a required boolean column with the same two write paths.
     */
    @Override
    public void realmSet$purchased(boolean value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.purchasedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.purchasedIndex, value);
    }

    @Override
    public boolean realmGet$purchased() {
        proxyState.realm.checkIfValid();
        // Like enabled, it reads as a plain primitive with no null case.
        return (boolean) proxyState.row.getBoolean(columnInfo.purchasedIndex);
    }

    /**
     * author, releaseDate, referenceId, contentProvider, expiryDate and packageName all follow the
     * title pattern on their own column indices.
     */
    @Override
    public void realmSet$author(String value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.authorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.authorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.authorIndex);
        } else {
            proxyState.row.setString(columnInfo.authorIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$author() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.authorIndex);
    }

    /**
     * releaseDate is stored as text. No parsing or validation happens in this class.
     */
    @Override
    public void realmSet$releaseDate(String value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.releaseDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.releaseDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.releaseDateIndex);
        } else {
            proxyState.row.setString(columnInfo.releaseDateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$releaseDate() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.releaseDateIndex);
    }

    @Override
    public void realmSet$referenceId(String value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.referenceIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.referenceIdIndex);
        } else {
            proxyState.row.setString(columnInfo.referenceIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$referenceId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.referenceIdIndex);
    }

    @Override
    public void realmSet$contentProvider(String value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.contentProviderIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentProviderIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.contentProviderIndex);
        } else {
            proxyState.row.setString(columnInfo.contentProviderIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contentProvider() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.contentProviderIndex);
    }

    /**
     * expiryDate is also stored as text, so comparing it with other dates is up to the caller.
     */
    @Override
    public void realmSet$expiryDate(String value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.expiryDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.expiryDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.expiryDateIndex);
        } else {
            proxyState.row.setString(columnInfo.expiryDateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$expiryDate() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.expiryDateIndex);
    }

    /**
     * remainingDays is a primitive long in a required column. Values are stored without any
     * widening or narrowing.
     */
    @Override
    public void realmSet$remainingDays(long value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // The full long range is stored as given. Negative values are not rejected here.
            row.getTable().setLong(columnInfo.remainingDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.remainingDaysIndex, value);
    }

    @Override
    public long realmGet$remainingDays() {
        proxyState.realm.checkIfValid();
        // The value comes back as the same long that was written, with no null case.
        return (long) proxyState.row.getLong(columnInfo.remainingDaysIndex);
    }

    /**
     * packageName follows the nullable string pattern. A null value clears the column.
     */
    @Override
    public void realmSet$packageName(String value) {
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.packageNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.packageNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.packageNameIndex);
        } else {
            proxyState.row.setString(columnInfo.packageNameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$packageName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.packageNameIndex);
    }

    /**
     * setCategoryId is the primary key, and this setter never writes the column on either path.
     */
    @Override
    public void realmSet$setCategoryId(Long value) {
        // During construction, nothing is written on either branch, so the row keeps the key it
        // was created with.
        if (proxyState.underConstruction) {

            if (!proxyState.acceptDefaultValue) {
                return;
            }

        } else {
            // The validity check runs before the throw, so on a closed Realm the caller sees the
            // validity error instead of the primary-key message.
            proxyState.realm.checkIfValid();
            // Once construction has finished, any call fails, even one that passes the key's
            // current value.
            throw new RealmException("Primary key field 'setCategoryId' cannot be changed after object was created.");
        }

    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$setCategoryId() {
        proxyState.realm.checkIfValid();
        // The key column is declared not required, so a null key is possible and is reported as
        // null rather than 0.
        if (proxyState.row.isNull(columnInfo.setCategoryIdIndex)) {
            return null;
        }
        // getLong's long is boxed into a Long. The cast only makes that boxing explicit.
        return (java.lang.Long) proxyState.row.getLong(columnInfo.setCategoryIdIndex);
    }

    /**
     * Holds one table column index per persisted field. Accessors use these indices instead of
     * looking columns up by name.
     */
    public static final class ModelSetCategoryDataColumnInfo extends ColumnInfo {
        /**
         * Set from the schema's highest column index in the constructor, and carried over by copy.
         */
        public long maxColumnIndexValue;
        public long setCategoryIdIndex;
        public long titleIndex;
        public long subTitleIndex;
        public long numSetsIndex;
        public long oldPriceIndex;
        public long newPriceIndex;
        public long timePeriodIndex;
        public long enabledIndex;
        public long purchasedIndex;
        public long authorIndex;
        public long releaseDateIndex;
        public long referenceIdIndex;
        public long contentProviderIndex;
        public long expiryDateIndex;
        public long remainingDaysIndex;
        public long packageNameIndex;

        /**
         * Fills every index from the schema passed in, so an instance is only valid for the Realm
         * file that the schema describes.
         */
        public ModelSetCategoryDataColumnInfo(OsSchemaInfo schemaInfo) {
            // 16 matches the number of addColumnDetails calls below and the property count in the
            // static block.
            super(16, true);
            // The name must match the one given to OsObjectSchemaInfo.Builder, or the lookup will
            // not find this class's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ModelSetCategoryData");
            // The Java field name and the stored column name are the same for every property here.
            // The returned value is the column index that the accessors pass to the row.
            this.setCategoryIdIndex = addColumnDetails("setCategoryId", "setCategoryId", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.subTitleIndex = addColumnDetails("subTitle", "subTitle", objectSchemaInfo);
            this.numSetsIndex = addColumnDetails("numSets", "numSets", objectSchemaInfo);
            this.oldPriceIndex = addColumnDetails("oldPrice", "oldPrice", objectSchemaInfo);
            this.newPriceIndex = addColumnDetails("newPrice", "newPrice", objectSchemaInfo);
            this.timePeriodIndex = addColumnDetails("timePeriod", "timePeriod", objectSchemaInfo);
            this.enabledIndex = addColumnDetails("enabled", "enabled", objectSchemaInfo);
            this.purchasedIndex = addColumnDetails("purchased", "purchased", objectSchemaInfo);
            this.authorIndex = addColumnDetails("author", "author", objectSchemaInfo);
            this.releaseDateIndex = addColumnDetails("releaseDate", "releaseDate", objectSchemaInfo);
            this.referenceIdIndex = addColumnDetails("referenceId", "referenceId", objectSchemaInfo);
            this.contentProviderIndex = addColumnDetails("contentProvider", "contentProvider", objectSchemaInfo);
            this.expiryDateIndex = addColumnDetails("expiryDate", "expiryDate", objectSchemaInfo);
            this.remainingDaysIndex = addColumnDetails("remainingDays", "remainingDays", objectSchemaInfo);
            this.packageNameIndex = addColumnDetails("packageName", "packageName", objectSchemaInfo);
            // Read last, after every column has been registered from the same objectSchemaInfo.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index, including maxColumnIndexValue. A field added to
         * ModelSetCategoryDataColumnInfo but left out here would keep its old index in the destination.
         */
        @SuppressWarnings("final")
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to this class, so passing a ColumnInfo of any other model
            // throws ClassCastException.
            final ModelSetCategoryDataColumnInfo srcInfo = (ModelSetCategoryDataColumnInfo) src;
            final ModelSetCategoryDataColumnInfo dstInfo = (ModelSetCategoryDataColumnInfo) dst;
            dstInfo.setCategoryIdIndex = srcInfo.setCategoryIdIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.subTitleIndex = srcInfo.subTitleIndex;
            dstInfo.numSetsIndex = srcInfo.numSetsIndex;
            dstInfo.oldPriceIndex = srcInfo.oldPriceIndex;
            dstInfo.newPriceIndex = srcInfo.newPriceIndex;
            dstInfo.timePeriodIndex = srcInfo.timePeriodIndex;
            dstInfo.enabledIndex = srcInfo.enabledIndex;
            dstInfo.purchasedIndex = srcInfo.purchasedIndex;
            dstInfo.authorIndex = srcInfo.authorIndex;
            dstInfo.releaseDateIndex = srcInfo.releaseDateIndex;
            dstInfo.referenceIdIndex = srcInfo.referenceIdIndex;
            dstInfo.contentProviderIndex = srcInfo.contentProviderIndex;
            dstInfo.expiryDateIndex = srcInfo.expiryDateIndex;
            dstInfo.remainingDaysIndex = srcInfo.remainingDaysIndex;
            dstInfo.packageNameIndex = srcInfo.packageNameIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    static {
        // Declares 16 persisted properties and 0 computed ones, matching the sixteen
        // addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ModelSetCategoryData", 16, 0);
        // The three flags are primary key, indexed and required. setCategoryId is the primary key
        // and is indexed, but not required, which is why its getter can return null.
        builder.addPersistedProperty("setCategoryId", RealmFieldType.INTEGER, true, true, false);
        // String columns are not required, which is what lets their setters store null.
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numSets", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("oldPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("newPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timePeriod", RealmFieldType.INTEGER, false, false, false);
        // enabled, purchased and remainingDays are the only required columns. They match the
        // primitive boolean and long accessors that have no null branch.
        builder.addPersistedProperty("enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("purchased", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("author", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("releaseDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("referenceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contentProvider", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expiryDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("remainingDays", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("packageName", RealmFieldType.STRING, false, false, false);
        // The built schema is assigned once and is never rebuilt afterwards.
        schemaInfo = builder.build();
    }

    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only exact ModelSetCategoryDataProxy instances can be equal, so comparing with a plain
        // ModelSetCategoryData or a subclass gives false.
        if (o == null || ModelSetCategoryDataProxy.class != o.getClass()) return false;
        ModelSetCategoryDataProxy aModelSetCategoryData = (ModelSetCategoryDataProxy)o;

        @SuppressWarnings("checkstyle:InnerAssignment")
        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aModelSetCategoryData.proxyState.realm.configuration.canonicalPath;
        // Objects stored in different Realm files are never equal, even when their table and row
        // match. The ternary also treats two null paths as matching.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        @SuppressWarnings("checkstyle:InnerAssignment")
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aModelSetCategoryData.proxyState.row.getTable().getName();
        // A second check that both rows belong to the same table, compared by name.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Identity ends at the row index. Two proxies for row 4 of the same table in the same file
        // are equal even when their field values were read at different times.
        if (proxyState.row.getIndex() != aModelSetCategoryData.proxyState.row.getIndex()) return false;

        return true;
    }

    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        // Uses the same three parts as equals, so any two equal proxies produce the same hash.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        // Standard 17/31 accumulation. Each part shifts the previous result before being added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by XOR-ing its high and low halves. Row 5
        // contributes 5, and row 2^32 contributes 1 because (2^32 ^ 1) truncates to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null if called before realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Checking validity first keeps the getters below from throwing on a deleted object or a
        // closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as ModelSetCategoryData = proxy[{setCategoryId:7},{title:null},...],
        // with one braced entry per property in schema order.
        StringBuilder stringBuilder = new StringBuilder("ModelSetCategoryData = proxy[");
        stringBuilder.append("{").append("setCategoryId").append(":");
        // Each nullable getter is called twice, once for the test and once for the value, so each
        // field is read and validated twice.
        stringBuilder.append(realmGet$setCategoryId() != null ? realmGet$setCategoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("title").append(":");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("subTitle").append(":");
        stringBuilder.append(realmGet$subTitle() != null ? realmGet$subTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("numSets").append(":");
        stringBuilder.append(realmGet$numSets() != null ? realmGet$numSets() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("oldPrice").append(":");
        stringBuilder.append(realmGet$oldPrice() != null ? realmGet$oldPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("newPrice").append(":");
        stringBuilder.append(realmGet$newPrice() != null ? realmGet$newPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("timePeriod").append(":");
        stringBuilder.append(realmGet$timePeriod() != null ? realmGet$timePeriod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("enabled").append(":");
        // Primitive fields are appended directly, because their required columns can never be
        // null.
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("purchased").append(":");
        stringBuilder.append(realmGet$purchased());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("author").append(":");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("releaseDate").append(":");
        stringBuilder.append(realmGet$releaseDate() != null ? realmGet$releaseDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("referenceId").append(":");
        stringBuilder.append(realmGet$referenceId() != null ? realmGet$referenceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("contentProvider").append(":");
        stringBuilder.append(realmGet$contentProvider() != null ? realmGet$contentProvider() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("expiryDate").append(":");
        stringBuilder.append(realmGet$expiryDate() != null ? realmGet$expiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("remainingDays").append(":");
        // remainingDays is appended as a plain long, for example {remainingDays:30}.
        stringBuilder.append(realmGet$remainingDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("packageName").append(":");
        stringBuilder.append(realmGet$packageName() != null ? realmGet$packageName() : "null");
        stringBuilder.append("}");
        // packageName is the last entry, so no comma follows it before the closing bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}

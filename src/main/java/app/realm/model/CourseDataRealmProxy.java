/*
 * Maps course records onto a Realm table with the columns courseId, titleInNepali, titleInKorean,
 * enabled and pdfs. The static block declares the table schema this class expects.
 * CourseDataColumnInfo resolves each column's index from the live schema, and each proxy instance
 * reads and writes its fields through the row held in its ProxyState. A proxy becomes usable only
 * after realm$injectObjectContext has pulled the realm, row and column info from the thread's
 * BaseRealm.objectContext, so copyOrUpdate fills that context, constructs the proxy and then
 * clears it. createDetachedCopy goes the other way, copying a managed object into plain
 * CourseDataDAO instances down to a depth limit.
 */
package app.realm.model;

import com.talsalin.ixtevio.Modal.CoursePDFData;
import com.talsalin.ixtevio.Modal.DAO.CourseDataDAO;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CourseDataRealmProxy extends CourseDataDAO
        implements RealmObjectProxy, CourseDataRealmInterface {

    /**
     * Holds the resolved column index of each field, so accessors never look up a column by name.
     */
    public static final class CourseDataColumnInfo extends ColumnInfo {
        public long courseIdIndex;
        public long titleInNepaliIndex;
        public long titleInKoreanIndex;
        public long enabledIndex;
        public long pdfsIndex;
        public long maxColumnIndex;

        public CourseDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Five is the number of columns registered below.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseDataDAO");
            this.courseIdIndex = addColumnDetails("courseId", "courseId", objectSchemaInfo);
            this.titleInNepaliIndex = addColumnDetails("titleInNepali", "titleInNepali", objectSchemaInfo);
            this.titleInKoreanIndex = addColumnDetails("titleInKorean", "titleInKorean", objectSchemaInfo);
            this.enabledIndex = addColumnDetails("enabled", "enabled", objectSchemaInfo);
            this.pdfsIndex = addColumnDetails("pdfs", "pdfs", objectSchemaInfo);
            // Sizes the object builders in copyOrUpdate; the native builder there gets one slot
            // more than this value.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Transfers all six stored values, including maxColumnIndex, from one instance to another
         * of this exact type.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CourseDataColumnInfo src = (CourseDataColumnInfo) rawSrc;
            final CourseDataColumnInfo dst = (CourseDataColumnInfo) rawDst;
            dst.courseIdIndex = src.courseIdIndex;
            dst.titleInNepaliIndex = src.titleInNepaliIndex;
            dst.titleInKoreanIndex = src.titleInKoreanIndex;
            dst.enabledIndex = src.enabledIndex;
            dst.pdfsIndex = src.pdfsIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Schema this class expects for the CourseDataDAO table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        // courseId is an INTEGER column flagged primary and indexed but not required, so it can
        // hold null, which copyOrUpdate handles.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("courseId",
                Property.convertFromRealmFieldType(RealmFieldType.INTEGER, false), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("titleInNepali",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("titleInKorean",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        // enabled is the only property marked required, which matches its primitive boolean
        // accessors.
        persistedProperties[3] = Property.nativeCreatePersistedProperty("enabled",
                Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);
        // pdfs is a list of links to rows of the CoursePDFData table rather than a stored value.
        persistedProperties[4] = Property.nativeCreatePersistedLinkProperty("pdfs",
                Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "CoursePDFData");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("CourseDataDAO", null);
        OsObjectSchemaInfo.nativeAddProperties(info.getNativePtr(), persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Both fields are set only by realm$injectObjectContext, and every accessor dereferences them,
     * so injection must happen first.
     */
    public CourseDataColumnInfo columnInfo;
    public ProxyState<CourseDataDAO> proxyState;
    /**
     * Lazily built wrapper for the pdfs column, reused by every later realmGet$pdfs call on this
     * proxy.
     */
    public RealmList<CoursePDFData> pdfsList;

    /**
     * Calls setConstructionFinished on proxyState, so realm$injectObjectContext must already have
     * set proxyState before this body runs; after this point setters write through the row and the
     * key setter throws.
     */
    public CourseDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injects at most once; a second call keeps the existing state.
        if (proxyState != null) {
            return;
        }

        // Reads whatever the caller left in the thread-local context, so callers must fill it
        // before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CourseDataColumnInfo) context.columnInfo;
        proxyState = new ProxyState<CourseDataDAO>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$courseId() {
        proxyState.realm.checkIfValid();
        // The nullable INTEGER column is tested for null first, because getLong alone yields a
        // primitive.
        if (proxyState.row.isNull(columnInfo.courseIdIndex)) {
            return null;
        }
        return (Long) proxyState.row.getLong(columnInfo.courseIdIndex);
    }

    @Override
    public void realmSet$courseId(Long value) {
        // During construction nothing is written here; copyOrUpdate puts the key into the row
        // through its builder instead.
        if (!proxyState.underConstruction) {
            // primary key cannot be changed
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'courseId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$titleInNepali() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.titleInNepaliIndex);
    }

    @Override
    public void realmSet$titleInNepali(String value) {
        // During construction a value is written only when acceptDefaultValue is set, and
        // copyOrUpdate always sets it to false, so its proxies skip these writes.
        if (proxyState.underConstruction) {
            // default value is used or primary value is set
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // A null value clears the column instead of storing a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.titleInNepaliIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleInNepaliIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.titleInNepaliIndex);
            return;
        }
        proxyState.row.setString(columnInfo.titleInNepaliIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$titleInKorean() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.titleInKoreanIndex);
    }

    @Override
    public void realmSet$titleInKorean(String value) {
        // Follows the same construction and null rules as realmSet$titleInNepali.
        if (proxyState.underConstruction) {
            // default value is used or primary value is set
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.titleInKoreanIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleInKoreanIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.titleInKoreanIndex);
            return;
        }
        proxyState.row.setString(columnInfo.titleInKoreanIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$enabled() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.enabledIndex);
    }

    @Override
    public void realmSet$enabled(boolean value) {
        if (proxyState.underConstruction) {
            // default value is used or primary value is set
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // There is no null branch because the primitive value is always written.
            row.getTable().setBoolean(columnInfo.enabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.enabledIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<CoursePDFData> realmGet$pdfs() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (pdfsList != null) {
            return pdfsList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.pdfsIndex);
            pdfsList = new RealmList<CoursePDFData>(CoursePDFData.class, osList, proxyState.realm);
            return pdfsList;
        }
    }

    @Override
    public void realmSet$pdfs(RealmList<CoursePDFData> realmList) {
        if (proxyState.underConstruction) {
            // default value is used or primary value is set
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // if accessor is part of exclude fields, should not try and populate it
            if (proxyState.excludeFields.contains("pdfs")) {
                return;
            }
            // if unmanaged (or standalone object)
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<CoursePDFData> original = realmList;
                realmList = new RealmList<CoursePDFData>();
                Iterator<CoursePDFData> iterator = original.iterator();
                while (iterator.hasNext()) {
                    CoursePDFData item = iterator.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        realmList.add(item);
                    } else {
                        realmList.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and the normal path end here to write the links.
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.pdfsIndex);
        // Lists of equal length are updated element by element.
        if (realmList != null && realmList.size() == osList.size()) {
            int objects = realmList.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = realmList.get(i);
                // Each element goes through checkValidObject and is cast to RealmObjectProxy,
                // because its row index is read through its proxy state.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(osList.getNativePtr());
            // A null list leaves the column empty after the removal above.
            if (realmList == null) {
                return;
            }
            int objects = realmList.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = realmList.get(i);
                proxyState.checkValidObject(linkedObject);
                OsList.nativeAddRow(osList.getNativePtr(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        }
    }

    /**
     * Returns a managed CourseDataDAO for object in this realm. With update set, an existing row
     * with the same courseId is overwritten; otherwise, or when no row matches, a new row is
     * inserted. The cache maps source objects to their managed copies, so an object reached twice,
     * including through pdfs, is copied once.
     */
    public static CourseDataDAO copyOrUpdate(Realm realm, CourseDataColumnInfo columnInfo, CourseDataDAO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An object already managed on this thread by a realm with the same canonical path is
            // returned unchanged; one owned by another thread's realm is rejected.
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        CourseDataDAO realmObject = null;
        // A hit here means this source was already copied earlier in the current call chain.
        Object cachedRow = cache.get(object);
        if (cachedRow != null) {
            return (CourseDataDAO) cachedRow;
        }

        boolean updateExisting = update;
        if (update) {
            Table table = realm.schema.getTable(CourseDataDAO.class);
            long pkColumnIndex = columnInfo.courseIdIndex;
            Number value = object.getCourseId();
            long rowIndex;
            // A null key is looked up with findFirstNull, because the key column accepts null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                // The finally block clears the shared thread-local context even if construction
                // fails, so later proxies never pick up this row.
                try {
                    objectContext.realm = realm;
                    objectContext.row = table.getUncheckedRow(rowIndex);
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludedFields = Collections.<String>emptyList();
                    realmObject = new CourseDataRealmProxy();
                    // The proxy is cached before its fields are written, so nested copies that
                    // reach this object again reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the code falls through to inserting a new one.
                updateExisting = false;
            }
        }

        if (updateExisting) {
            // write all fields into the existing row
            Table table = realm.schema.getTable(CourseDataDAO.class);
            // Every field is written, including courseId, which equals the key just matched.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.addInteger(columnInfo.courseIdIndex, object.getCourseId());
            builder.addString(columnInfo.titleInNepaliIndex, object.getTitleInNepali());
            builder.addString(columnInfo.titleInKoreanIndex, object.getTitleInKorean());
            builder.addBoolean(columnInfo.enabledIndex, object.isEnabled());

            RealmList<CoursePDFData> pdfsList = object.getPdfs();
            if (pdfsList != null) {
                RealmList<CoursePDFData> pdfsManagedList = new RealmList<CoursePDFData>();
                for (int i = 0; i < pdfsList.size(); i++) {
                    CoursePDFData pdfsItem = pdfsList.get(i);
                    // Items already copied are taken from the cache; the others are copied or
                    // updated by key through CoursePDFDataProxy.
                    CoursePDFData cachepdfs = (CoursePDFData) cache.get(pdfsItem);
                    if (cachepdfs == null) {
                        RealmSchema schema = realm.schema;
                        schema.checkColumnInfo();
                        cachepdfs = CoursePDFDataProxy.copyOrUpdate(realm, (CoursePDFDataProxy.CoursePDFDataColumnInfo) schema.columnIndices.getColumnInfo(CoursePDFData.class), pdfsItem, true, cache, flags);
                    }
                    pdfsManagedList.add(cachepdfs);
                }
                builder.addObjectList(columnInfo.pdfsIndex, pdfsManagedList);
            } else {
                builder.addObjectList(columnInfo.pdfsIndex, new RealmList<CoursePDFData>());
            }
            builder.updateExistingObject();
        } else {
            Object cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (CourseDataDAO) cachedObject;
            } else {
                // create a new row and copy the fields into it
                Table table = realm.schema.getTable(CourseDataDAO.class);
                long maxColumnIndex = columnInfo.maxColumnIndex;
                OsSharedRealm sharedRealm = table.getSharedRealm();
                long sharedRealmPtr = sharedRealm.getNativePtr();
                long tablePtr = table.getNativePtr();
                // The native builder has one slot per column index, hence maxColumnIndex + 1, and
                // the finally below destroys it.
                long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
                NativeContext nativeContext = sharedRealm.context;
                flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

                long courseIdIndex = columnInfo.courseIdIndex;
                Long courseId = object.getCourseId();
                // Each nullable field gets an explicit null entry instead of being left out.
                if (courseId == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, courseIdIndex);
                } else {
                    OsObjectBuilder.nativeAddInteger(builderPtr, courseIdIndex, courseId);
                }
                long titleInNepaliIndex = columnInfo.titleInNepaliIndex;
                String titleInNepali = object.getTitleInNepali();
                if (titleInNepali == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, titleInNepaliIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, titleInNepaliIndex, titleInNepali);
                }
                long titleInKoreanIndex = columnInfo.titleInKoreanIndex;
                String titleInKorean = object.getTitleInKorean();
                if (titleInKorean == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, titleInKoreanIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, titleInKoreanIndex, titleInKorean);
                }
                long enabledIndex = columnInfo.enabledIndex;
                Boolean enabled = object.isEnabled();
                if (enabled == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, enabledIndex);
                } else {
                    OsObjectBuilder.nativeAddBoolean(builderPtr, enabledIndex, enabled);
                }

                UncheckedRow row;
                try {
                    long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tablePtr, builderPtr, false, false);
                    row = new UncheckedRow(nativeContext, table, rowPtr);
                } finally {
                    // Frees the native builder whether or not row creation succeeds.
                    OsObjectBuilder.nativeDestroyBuilder(builderPtr);
                }

                // The proxy for the new row is built through the same thread-local context, with
                // its column info fetched again from the schema.
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkColumnInfo();
                ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(CourseDataDAO.class);
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludedFields = Collections.<String>emptyList();
                CourseDataRealmProxy managedCopy = new CourseDataRealmProxy();
                realmObject = managedCopy;
                // Cleared right after construction so this row does not carry over into later
                // proxies.
                newObjectContext.clear();
                // Cached before the pdfs loop, so items that link back to this object resolve to
                // this copy.
                cache.put(object, managedCopy);

                RealmList<CoursePDFData> pdfsList = object.getPdfs();
                if (pdfsList != null) {
                    // Links are appended through the managed list, which writes each one into the
                    // new row.
                    RealmList<CoursePDFData> pdfsRealmList = managedCopy.realmGet$pdfs();
                    pdfsRealmList.clear();
                    for (int i = 0; i < pdfsList.size(); i++) {
                        CoursePDFData pdfsItem = pdfsList.get(i);
                        CoursePDFData cachepdfs = (CoursePDFData) cache.get(pdfsItem);
                        if (cachepdfs == null) {
                            RealmSchema itemSchema = realm.schema;
                            itemSchema.checkColumnInfo();
                            // Unlike the update path above, which always passes true, each item
                            // here is copied with the caller's update flag.
                            cachepdfs = CoursePDFDataProxy.copyOrUpdate(realm, (CoursePDFDataProxy.CoursePDFDataColumnInfo) itemSchema.columnIndices.getColumnInfo(CoursePDFData.class), pdfsItem, update, cache, flags);
                        }
                        pdfsRealmList.add(cachepdfs);
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged CourseDataDAO from a managed one, copying scalars directly and pdfs
     * recursively while currentDepth stays below maxDepth. With maxDepth 1 and currentDepth 0, the
     * pdfs items are copied at depth 1, where their own links stop, and a call at depth 2 returns
     * null. Objects seen before come from the cache, so a shared item yields one copy.
     */
    public static CourseDataDAO createDetachedCopy(CourseDataDAO realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        CourseDataDAO unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth already holds at least as many levels
            // and is returned unchanged. A copy first made deeper, say at depth 2 and now reached
            // at depth 1, is refilled here with the smaller depth so that more levels get copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (CourseDataDAO) cachedObject.object;
            }
            unmanagedObject = (CourseDataDAO) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new CourseDataDAO();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CourseDataDAO realmSource = realmObject;
        CourseDataDAO realmObjectCopy = unmanagedObject;

        realmObjectCopy.setCourseId(realmSource.getCourseId());
        realmObjectCopy.setTitleInNepali(realmSource.getTitleInNepali());
        realmObjectCopy.setTitleInKorean(realmSource.getTitleInKorean());
        realmObjectCopy.setEnabled(realmSource.isEnabled());

        // Deep copy of pdfs
        if (currentDepth == maxDepth) {
            // At the depth limit pdfs is set to null rather than to an empty list.
            realmObjectCopy.setPdfs(null);
        } else {
            RealmList<CoursePDFData> managedpdfsList = realmSource.getPdfs();
            RealmList<CoursePDFData> unmanagedpdfsList = new RealmList<>();
            // The new list is attached before it is filled, so the copy already holds it if a
            // nested copy reaches this object again through the cache.
            realmObjectCopy.setPdfs(unmanagedpdfsList);
            int nextDepth = currentDepth + 1;
            int size = managedpdfsList.size();
            for (int i = 0; i < size; i++) {
                CoursePDFData item = CoursePDFDataProxy.createDetachedCopy(managedpdfsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpdfsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed string instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CourseDataDAO = proxy[");
        stringBuilder.append("{courseId:");
        stringBuilder.append(realmGet$courseId() != null ? realmGet$courseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleInNepali:");
        stringBuilder.append(realmGet$titleInNepali() != null ? realmGet$titleInNepali() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleInKorean:");
        stringBuilder.append(realmGet$titleInKorean() != null ? realmGet$titleInKorean() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfs:");
        // The link list appears only as its size, for example RealmList<CoursePDFData>[3].
        stringBuilder.append("RealmList<CoursePDFData>[").append(realmGet$pdfs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row index, which are the same three values equals
     * compares, so equal proxies hash alike. The index is folded to an int by xoring its halves:
     * row 5 gives 5, while row 4294967297 gives 4294967296, which truncates to 0.
     */
    @Override
    public int hashCode() {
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
        // Only another instance of exactly this class can be equal, and field values are never
        // compared, only the row's location.
        if (o == null || CourseDataRealmProxy.class != o.getClass()) return false;

        CourseDataRealmProxy aCourseData = (CourseDataRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aCourseData.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aCourseData.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aCourseData.proxyState.row.getIndex()) return false;

        return true;
    }

}

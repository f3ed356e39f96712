package app.realm.model;

import com.talsalin.ixtevio.Modal.CoursePDFData;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Copies CoursePDFData into and out of a realm for CourseDataRealmProxy, which copies the pdfs of a
 * course through it.
 */
public class CoursePDFDataProxy {

    /**
     * Column indexes of CoursePDFData, looked up by field name in the realm schema; each persisted
     * field needs one.
     */
    public static final class CoursePDFDataColumnInfo extends ColumnInfo {
        public long pdfIdIndex;
        public long titleInNepaliIndex;
        public long titleInKoreanIndex;
        public long titleIndex;
        public long pdfUrlIndex;
        public long wordsPdfUrlIndex;
        public long maxColumnIndex;

        public CoursePDFDataColumnInfo(OsSchemaInfo schemaInfo) {
            // 6 equals the number of addColumnDetails calls below; adding a field means raising
            // it.
            super(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CoursePDFData");
            this.pdfIdIndex = addColumnDetails("pdfId", "pdfId", objectSchemaInfo);
            this.titleInNepaliIndex = addColumnDetails("titleInNepali", "titleInNepali", objectSchemaInfo);
            this.titleInKoreanIndex = addColumnDetails("titleInKorean", "titleInKorean", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.pdfUrlIndex = addColumnDetails("pdfUrl", "pdfUrl", objectSchemaInfo);
            this.wordsPdfUrlIndex = addColumnDetails("wordsPdfUrl", "wordsPdfUrl", objectSchemaInfo);
            // Read from the schema after the columns are registered.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Both arguments must be CoursePDFDataColumnInfo or the casts throw ClassCastException.
         * Every index, including maxColumnIndex, has to be copied.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CoursePDFDataColumnInfo src = (CoursePDFDataColumnInfo) rawSrc;
            final CoursePDFDataColumnInfo dst = (CoursePDFDataColumnInfo) rawDst;
            dst.pdfIdIndex = src.pdfIdIndex;
            dst.titleInNepaliIndex = src.titleInNepaliIndex;
            dst.titleInKoreanIndex = src.titleInKoreanIndex;
            dst.titleIndex = src.titleIndex;
            dst.pdfUrlIndex = src.pdfUrlIndex;
            dst.wordsPdfUrlIndex = src.wordsPdfUrlIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Returns the copy already made for object in this pass, or else the PDF the realm stores for
     * it: with update the stored PDF of the same pdfId is overwritten, otherwise a new one is added.
     */
    public static CoursePDFData copyOrUpdate(Realm realm, CoursePDFDataColumnInfo columnInfo, CoursePDFData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object met twice in one copy pass yields the same copy, so it is not written twice.
        Object cachedObject = cache.get(object);
        if (cachedObject != null) {
            return (CoursePDFData) cachedObject;
        }
        ImportFlag[] importFlags = flags.toArray(new ImportFlag[0]);
        // The flags go on unchanged to the realm call that does the copy.
        return update ? realm.copyToRealmOrUpdate(object, importFlags) : realm.copyToRealm(object, importFlags);
    }

    /**
     * Builds an unmanaged copy, or returns null past maxDepth or for null input. CoursePDFData has no
     * links, so a copy already in the cache is complete whatever depth it was made at.
     */
    public static CoursePDFData createDetachedCopy(CoursePDFData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Keeps the shallowest depth at which this object was reached.
            cachedObject.minDepth = Math.min(cachedObject.minDepth, currentDepth);
            return (CoursePDFData) cachedObject.object;
        }
        CoursePDFData unmanagedObject = new CoursePDFData();
        // Cached before the fields are filled, so reaching the same object again in this pass
        // returns this copy.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        unmanagedObject.setPdfId(realmObject.getPdfId());
        unmanagedObject.setTitleInNepali(realmObject.getTitleInNepali());
        unmanagedObject.setTitleInKorean(realmObject.getTitleInKorean());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setPdfUrl(realmObject.getPdfUrl());
        unmanagedObject.setWordsPdfUrl(realmObject.getWordsPdfUrl());
        return unmanagedObject;
    }
}

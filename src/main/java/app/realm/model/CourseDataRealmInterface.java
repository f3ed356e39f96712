/*
 * Accessor contract for course records: paired get and set methods for a nullable Long courseId,
 * two title strings, a primitive boolean enabled flag and a RealmList of CoursePDFData.
 * CourseDataRealmProxy implements every pair.
 */
package app.realm.model;

import com.talsalin.ixtevio.Modal.CoursePDFData;

import io.realm.RealmList;

public interface CourseDataRealmInterface {
    public Long realmGet$courseId();
    public void realmSet$courseId(Long value);
    public String realmGet$titleInNepali();
    public void realmSet$titleInNepali(String value);
    public String realmGet$titleInKorean();
    public void realmSet$titleInKorean(String value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public RealmList<CoursePDFData> realmGet$pdfs();
    public void realmSet$pdfs(RealmList<CoursePDFData> value);
}

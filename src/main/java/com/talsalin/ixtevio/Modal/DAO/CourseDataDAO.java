/*
 * Realm record for one course, keyed by courseId, with two title strings, an enabled flag and a
 * list of CoursePDFData; Lombok supplies the accessors.
 */
package com.talsalin.ixtevio.Modal.DAO;

import com.talsalin.ixtevio.Modal.CoursePDFData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CourseDataDAO extends RealmObject implements Serializable{

    @PrimaryKey
    private Long courseId;
    private String titleInNepali;
    private String titleInKorean;
    private boolean enabled;
    private RealmList<CoursePDFData> pdfs;


    public CourseDataDAO() {
        // Gives a new object a non-null, empty pdfs list to add to.
        pdfs = new RealmList<>();
    }
}

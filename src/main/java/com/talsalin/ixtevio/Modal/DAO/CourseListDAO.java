/*
 * Realm record keyed by courseListId that holds an ordered list of CourseDataDAO; only the list
 * has a getter and setter.
 */
package com.talsalin.ixtevio.Modal.DAO;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

public class CourseListDAO extends RealmObject {
    @PrimaryKey
    private Long courseListId;
    @Setter
    @Getter
    public RealmList<CourseDataDAO> courseDataDAOList;
}

/*
 * Realm record that stores one string payload under a unique Long id; Lombok supplies accessors,
 * and Realm needs the public no-argument constructor.
 */
package com.talsalin.ixtevio.Modal.DAO;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

//DAO = Database Access Object
@Getter
@Setter
public class CourseInfoDAO extends RealmObject implements Serializable {
    @PrimaryKey
    private Long id;
    private String data;

    public CourseInfoDAO() {
    }
}

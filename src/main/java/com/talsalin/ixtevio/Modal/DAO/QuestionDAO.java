/*
 * Realm record that stores one string payload per setId; setId is the primary key, so only one
 * record can exist for each set.
 */
package com.talsalin.ixtevio.Modal.DAO;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

//DAO = Database Access Object
@Setter
@Getter
public class QuestionDAO extends RealmObject implements Serializable {
    @PrimaryKey
    private Long setId;

    private String data;

    public QuestionDAO() {
    }
}

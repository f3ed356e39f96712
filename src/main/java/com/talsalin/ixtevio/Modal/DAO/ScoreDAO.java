package com.talsalin.ixtevio.Modal.DAO;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ScoreDAO extends RealmObject implements Serializable {

    /**
     * One score row per setId; a later save for the same set overwrites the earlier one.
     */
    @PrimaryKey
    private Long setId;
    private int correctAnswer;
    private int totalAttemptedQuestion;
    private int percentage;
    
    public ScoreDAO() {
    }
}

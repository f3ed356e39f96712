package com.talsalin.ixtevio.Modal.DAO;

import io.realm.RealmObject;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ScoreDAO extends RealmObject implements Serializable {

    /**
     * The set this score belongs to; each submission is a row of its own, so a set can have several.
     */
    private Long setId;
    private int correctAnswer;
    private int totalAttemptedQuestion;
    private int percentage;
    
    public ScoreDAO() {
    }
}

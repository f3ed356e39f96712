/*
 * A serializable set of four whole-number report figures: total, attempted and answered question
 * counts and an average percentage, each starting at 0 with a getter and setter.
 */
package com.talsalin.ixtevio.Modal;

import java.io.Serializable;

public class ReportData implements Serializable {
    private int totalQuestions;
    private int totalAttemptedQuestions;
    private int totalAnsweredQuestions;
    /**
     * An int, so it holds no fraction; an average such as 66.7 must be rounded or cut before it is
     * stored.
     */
    private int averagePercentage;

    public ReportData() {
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public int getTotalAttemptedQuestions() {
        return totalAttemptedQuestions;
    }

    public void setTotalAttemptedQuestions(int totalAttemptedQuestions) {
        this.totalAttemptedQuestions = totalAttemptedQuestions;
    }

    public int getTotalAnsweredQuestions() {
        return totalAnsweredQuestions;
    }

    public void setTotalAnsweredQuestions(int totalAnsweredQuestions) {
        this.totalAnsweredQuestions = totalAnsweredQuestions;
    }

    public int getAveragePercentage() {
        return averagePercentage;
    }

    public void setAveragePercentage(int averagePercentage) {
        this.averagePercentage = averagePercentage;
    }
}

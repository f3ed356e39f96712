/*
 * A plain serializable holder for one multiple-choice question. It keeps the question text and
 * four options A to D, each with text, a Long id and an image string, plus an audio URL, a
 * category flag and a display number. It has only getters and setters and no logic.
 */
package com.talsalin.ixtevio.Modal;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and instances serialized before the change then fail to read back.
 */
public class QuestionItem implements Serializable {
        private String question, optionA, optionB, optionC, optionD;
        /**
         * Boxed Long ids start as null, not 0, so callers that compare or unbox them must check
         * for null first.
         */
        private Long questionId, optionAId, optionBId, optionCId, optionDId;
        /**
         * Image fields are plain strings; this class neither loads nor checks them.
         */
        private String questionImage, optionAImage, optionBImage, optionCImage, optionDImage;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * audioUrl sits after its accessors but behaves like the other fields and starts as null.
     */
    private String audioUrl;
        /**
         * Defaults to false; only calls to setCategory change it.
         */
        private boolean category = false;

        /**
         * Starts at 0 until setQuestionNumber is called.
         */
        private int questionNumber;

    public QuestionItem() {
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public Long getOptionAId() {
        return optionAId;
    }

    public void setOptionAId(Long optionAId) {
        this.optionAId = optionAId;
    }

    public String getOptionAImage() {
        return optionAImage;
    }

    public void setOptionAImage(String optionAImage) {
        this.optionAImage = optionAImage;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public Long getOptionBId() {
        return optionBId;
    }

    public void setOptionBId(Long optionBId) {
        this.optionBId = optionBId;
    }

    public String getOptionBImage() {
        return optionBImage;
    }

    public void setOptionBImage(String optionBImage) {
        this.optionBImage = optionBImage;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public Long getOptionCId() {
        return optionCId;
    }

    public void setOptionCId(Long optionCId) {
        this.optionCId = optionCId;
    }

    public String getOptionCImage() {
        return optionCImage;
    }

    public void setOptionCImage(String optionCImage) {
        this.optionCImage = optionCImage;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public Long getOptionDId() {
        return optionDId;
    }

    public void setOptionDId(Long optionDId) {
        this.optionDId = optionDId;
    }

    public String getOptionDImage() {
        return optionDImage;
    }

    public void setOptionDImage(String optionDImage) {
        this.optionDImage = optionDImage;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public boolean isCategory() {
        return category;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }
}

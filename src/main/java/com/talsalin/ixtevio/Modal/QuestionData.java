/*
 * Holds one quiz question together with the user's answer state. It keeps the question's ids,
 * text, image URL, option list and number, plus several separate ways of recording a selection.
 * These are four per-option flags, a selected option id and a selected answer position. The four
 * flag setters keep at most one flag true after any call that passes true. The id and position
 * fields are not synchronized with the flags by this class.
 */
package com.talsalin.ixtevio.Modal;

import java.io.Serializable;
import java.util.List;

public class QuestionData implements Serializable {
    private Long questionId;
    private Long correctOptionId;
    private String questionText;
    private List<OptionData> options;
    /**
     * The four opXSel flags act as a single-choice group through their setters. Writing a field
     * directly would bypass that exclusivity.
     */
    private boolean opASel;
    private boolean opBSel;
    private boolean opCSel;
    private boolean opDSel;
    /**
     * Independent boolean flag that nothing else in this class reads or updates.
     */
    private boolean category;

    private int questionNo;

    private Long selectedOptionId;

    private String imageUrl;

    /**
     * Primitive int that reads 0 until set. Because 0 is also a valid position value, a 0 here
     * cannot by itself signal that no answer has been chosen.
     */
    private int selectedAnswerPosition;

    public Long getCorrectOptionId() {
        return correctOptionId;
    }

    public void setCorrectOptionId(Long correctOptionId) {
        this.correctOptionId = correctOptionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<OptionData> getOptions() {
        return options;
    }

    public void setOptions(List<OptionData> options) {
        this.options = options;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) { this.questionId = questionId; }

    public int getQuestionNo() { return questionNo; }

    public void setQuestionNo(int questionNo) {  this.questionNo = questionNo; }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public int getSelectedAnswerPosition() {
        return selectedAnswerPosition;
    }

    public void setSelectedAnswerPosition(int selectedAnswerPosition) {
        this.selectedAnswerPosition = selectedAnswerPosition;
    }

    public boolean isOpASel() {
        return opASel;
    }

    /**
     * Passing true clears B, C and D. Each clearing call receives false, so it skips its own
     * cascade and the setters cannot recurse endlessly. For example, with B true, setOpASel(true)
     * leaves A true and B, C and D false. Passing false clears only A, which can leave all four
     * flags false.
     */
    public void setOpASel(boolean opASel) {
        this.opASel = opASel;
        if (opASel){
            setOpBSel(false);
            setOpCSel(false);
            setOpDSel(false);
        }
    }

    public boolean isOpBSel() {
        return opBSel;
    }

    /**
     * Mirrors setOpASel: passing true clears A, C and D through non-cascading false calls, while
     * passing false clears only B.
     */
    public void setOpBSel(boolean opBSel) {
        this.opBSel = opBSel;
        if (opBSel){
            setOpASel(false);
            setOpCSel(false);
            setOpDSel(false);
        }
    }

    public boolean isOpCSel() {
        return opCSel;
    }

    /**
     * Passing true clears A, B and D, and passing false clears only C.
     */
    public void setOpCSel(boolean opCSel) {
        this.opCSel = opCSel;
        if (opCSel){
            setOpASel(false);
            setOpBSel(false);
            setOpDSel(false);
        }
    }

    public boolean isOpDSel() {
        return opDSel;
    }

    /**
     * Passing true clears A, B and C, and passing false clears only D.
     */
    public void setOpDSel(boolean opDSel) {
        this.opDSel = opDSel;
        if (opDSel){
            setOpASel(false);
            setOpBSel(false);
            setOpCSel(false);
        }
    }

    public Long getSelectedOptionId() {
        return selectedOptionId;
    }

    public void setSelectedOptionId(Long selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    public boolean isCategory() {
        return category;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }
}

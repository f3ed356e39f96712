/*
 * Serializable bean for one answer option: optional text, an image URL, an audio URL and a Long
 * optionId. Accessors store values unchanged, so any field may be null.
 */
package com.talsalin.ixtevio.Modal;

import java.io.Serializable;

public class OptionData implements Serializable {

    private String optionText;
    private String imageUrl;
    private String audioUrl;
    /**
     * Uses the same Long type as the correctOptionId and selectedOptionId fields kept by
     * QuestionData, which holds a list of these options.
     */
    private Long optionId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }
}

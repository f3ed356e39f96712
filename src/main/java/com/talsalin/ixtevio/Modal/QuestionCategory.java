/*
 * Serializable bean describing one question category: its text, an example image URL string and a
 * Long id. All three are set and read without checks.
 */
package com.talsalin.ixtevio.Modal;

import java.io.Serializable;

public class QuestionCategory implements Serializable {

    private String categoryText;
    private String exampleImage;
    private Long categoryId;

    public String getCategoryText() {
        return categoryText;
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
    }

    public String getExampleImage() {
        return exampleImage;
    }

    public void setExampleImage(String url) { this.exampleImage = url; }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) { this.categoryId = categoryId; }
}

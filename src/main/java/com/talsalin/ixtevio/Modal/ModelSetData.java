/*
 * Represents one set as a Realm object keyed by id. It carries a Long setCategoryId of the same
 * type as the key of ModelSetCategoryData, plus text, audio URL, timing, date strings, a best
 * percentage, a question count and an enabled flag. Realm persists the fields, and compareTo gives
 * ascending order by id.
 */
package com.talsalin.ixtevio.Modal;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ModelSetData extends RealmObject implements Serializable , Comparable<ModelSetData> {

    /**
     * Primary key that Realm keeps unique. compareTo reads it, so sorting needs it to be non-null.
     */
    @PrimaryKey
    private Long id;
    private Long setCategoryId;
    private String title;
    private String subTitle;
    private String author;
    private String audioUrl;
    /**
     * Boxed Integer, so it is null until set, and auto-unboxing that null throws.
     */
    private Integer time;
    private String releaseDate;

    /**
     * Both UTC dates are kept as strings, and no parsing, time-zone handling or ordering by date
     * happens here.
     */
    private String utcCreationDate;
    private String utcLastUpdatedDate;

    /**
     * bestPercentage and numQuestions are primitives that read 0 until set. Neither setter bounds
     * the value, so a percentage outside 0 to 100 is stored as given.
     */
    private int bestPercentage;
    private int numQuestions;

    private boolean enabled;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public Long getSetCategoryId() {
        return setCategoryId;
    }

    public void setSetCategoryId(Long setCategoryId) {
        this.setCategoryId = setCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public String getReleaseDate() { return releaseDate; }

    public void setReleaseDate(String releaseDate) { this.releaseDate = releaseDate; }

    public String getUtcCreationDate() {
        return utcCreationDate;
    }

    public void setUtcCreationDate(String utcCreationDate) {
        this.utcCreationDate = utcCreationDate;
    }

    public String getUtcLastUpdatedDate() {
        return utcLastUpdatedDate;
    }

    public void setUtcLastUpdatedDate(String utcLastUpdatedDate) {
        this.utcLastUpdatedDate = utcLastUpdatedDate;
    }

    public int getBestPercentage() {
        return bestPercentage;
    }

    public void setBestPercentage(int bestPercentage) {
        this.bestPercentage = bestPercentage;
    }

    public int getNumQuestions() {
        return numQuestions;
    }

    public void setNumQuestions(int numQuestions) {
        this.numQuestions = numQuestions;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Compares ids with Long.compareTo, so id 5 sorts before id 40. A null id on either object
     * throws NullPointerException.
     */
    @Override
    public int compareTo(ModelSetData modelSetData) {
        return this.id.compareTo(modelSetData.id);
    }
}

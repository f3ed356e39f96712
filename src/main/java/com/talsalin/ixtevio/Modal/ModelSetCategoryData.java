/*
 * Represents one purchasable category of sets as a Realm object keyed by setCategoryId. It holds
 * descriptive text, pricing and date strings, and purchase state with a remaining-day count. Realm
 * persists the fields, and the class orders itself by ascending setCategoryId for sorting. Each
 * accessor stores or returns values unchanged and performs no derivation or validation.
 */
package com.talsalin.ixtevio.Modal;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ModelSetCategoryData extends RealmObject implements Serializable , Comparable<ModelSetCategoryData> {

    /**
     * Realm enforces uniqueness of this key among stored objects. It is also the only field
     * compareTo reads, so it must be non-null before sorting.
     */
    @PrimaryKey
    private Long setCategoryId;
    private String title;
    private String subTitle;
    private String author;
    private String contentProvider;
    /**
     * numSets and timePeriod are boxed Integers, so they can be null when never set, and unboxing
     * a null value throws NullPointerException.
     */
    private Integer numSets;
    private Integer timePeriod;
    /**
     * Both prices are strings, so no arithmetic or currency handling takes place in this class.
     */
    private String oldPrice;
    private String newPrice;
    /**
     * releaseDate and expiryDate are plain strings, and nothing here parses them or checks their
     * format.
     */
    private String releaseDate;
    private boolean enabled;

    private String packageName;
    private String referenceId;
    private String expiryDate;
    private boolean purchased;
    /**
     * Primitive long that defaults to 0. It is filled only through setRemainingDays, and nothing
     * in the class derives it from expiryDate.
     */
    private long remainingDays;

    /**
     * Stores the given count as is, including negative or zero values.
     */
    public void setRemainingDays(long days){
        this.remainingDays = days;
    }

    public long getRemainingDays() {
        return remainingDays;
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

    public String getContentProvider() {
        return contentProvider;
    }

    public void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    public Integer getNumSets() {
        return numSets;
    }

    public void setNumSets(Integer numSets) {
        this.numSets = numSets;
    }

    public Integer getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(Integer timePeriod) {
        this.timePeriod = timePeriod;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getReleaseDate() { return releaseDate; }

    public void setReleaseDate(String releaseDate) { this.releaseDate = releaseDate; }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    /**
     * Orders by Long.compareTo on setCategoryId, so id 2 sorts before id 10. A null id on either
     * side throws NullPointerException.
     */
    @Override
    public int compareTo(ModelSetCategoryData modelSetCategoryData) {
        return this.setCategoryId.compareTo(modelSetCategoryData.setCategoryId);
    }
}

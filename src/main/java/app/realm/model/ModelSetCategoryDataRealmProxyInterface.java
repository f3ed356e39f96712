/*
 * Declares the realmGet$ and realmSet$ accessors through which a realm-managed
 * ModelSetCategoryData's fields are read and written, each pair using one type for both get and
 * set.
 */
package app.realm.model;

/**
 * Getter and setter pair for each persisted ModelSetCategoryData property, implemented by
 * ModelSetCategoryDataProxy.
 */
public interface ModelSetCategoryDataRealmProxyInterface {
    /**
     * Boxed Long and Integer properties such as setCategoryId, numSets and timePeriod can hold
     * null.
     */
    public Long realmGet$setCategoryId();
    public void realmSet$setCategoryId(Long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subTitle();
    public void realmSet$subTitle(String value);
    public Integer realmGet$numSets();
    public void realmSet$numSets(Integer value);
    /**
     * Prices and dates are plain Strings here, so nothing in this contract parses them as numbers
     * or dates.
     */
    public String realmGet$oldPrice();
    public void realmSet$oldPrice(String value);
    public String realmGet$newPrice();
    public void realmSet$newPrice(String value);
    public Integer realmGet$timePeriod();
    public void realmSet$timePeriod(Integer value);
    /**
     * enabled, purchased and remainingDays are primitives, so they can never be null.
     */
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public boolean realmGet$purchased();
    public void realmSet$purchased(boolean value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$releaseDate();
    public void realmSet$releaseDate(String value);
    public String realmGet$referenceId();
    public void realmSet$referenceId(String value);
    public String realmGet$contentProvider();
    public void realmSet$contentProvider(String value);
    public String realmGet$expiryDate();
    public void realmSet$expiryDate(String value);
    public long realmGet$remainingDays();
    public void realmSet$remainingDays(long value);
    public String realmGet$packageName();
    public void realmSet$packageName(String value);
}

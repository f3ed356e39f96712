/*
 * Getter and setter pairs for a nullable Long id and String data.
 */
package app.realm.model;

public interface CourseInfoRealmInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$data();
    public void realmSet$data(String value);
}

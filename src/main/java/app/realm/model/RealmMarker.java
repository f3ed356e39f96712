/*
 * Empty marker interface that declares no methods.
 */
package app.realm.model;

public interface RealmMarker {
}

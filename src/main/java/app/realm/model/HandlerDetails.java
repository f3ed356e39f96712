package app.realm.model;

/**
 * The details that a Handler receives beside its value, under the name error. Nothing reads any
 * member of it.
 */
public interface HandlerDetails {
}

/*
 * Single-method callback that takes one value of type T and returns nothing.
 */
package app.realm.model;

public interface ValueSetter<T> {
    void accept(T value);
}

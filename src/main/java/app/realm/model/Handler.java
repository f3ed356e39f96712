/*
 * Callback that receives a value together with a HandlerDetails error argument.
 */
package app.realm.model;

public interface Handler<T> {
    void handle(T obj, HandlerDetails error);
}

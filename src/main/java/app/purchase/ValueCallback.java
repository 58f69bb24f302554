/*
 * A callback that takes a value and a Handle and returns an untyped result.
 */
package app.purchase;

public interface ValueCallback {
    Object invoke(Object value, Handle handle);
}

/*
 * Holds one class reference; ClassKeys creates these and ComponentEntry stores one.
 */
package app.purchase;

public final class ComponentKey {
    public final Class<?> type;

    public ComponentKey(Class<?> type) { this.type = type; }
}

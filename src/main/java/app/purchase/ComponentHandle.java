/*
 * Holds one class reference; ComponentLookup2 creates these.
 */
package app.purchase;

public final class ComponentHandle {
    public final Class<?> type;

    public ComponentHandle(Class<?> type) { this.type = type; }
}

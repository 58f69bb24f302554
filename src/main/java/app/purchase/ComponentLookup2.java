/*
 * Wraps a class in a new ComponentHandle; get and lookup do the same, and each call makes a new
 * handle.
 */
package app.purchase;

public final class ComponentLookup2 {
    public static ComponentHandle lookup(Class<?> type) { return new ComponentHandle(type); }

    public static ComponentHandle get(Class<?> type) { return lookup(type); }
}

/*
 * Wraps a class in a new ComponentKey on each call.
 */
package app.purchase;

public final class ClassKeys {
    public static ComponentKey keyOf(Class<?> type) { return new ComponentKey(type); }
}

/*
 * Joins prefix, decimal int and suffix; for example ("x", 5, "px") gives x5px.
 */
package app.purchase;

public final class TextConcat {
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}

/*
 * fail always throws IllegalStateException and never returns normally.
 */
package app.purchase;

public final class Requirements {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

/*
 * wrap returns its int argument unchanged, so wrap(5) is 5.
 */
package app.purchase;

public final class ValueWrapper {
    public static int wrap(int flags) { return flags; }
}

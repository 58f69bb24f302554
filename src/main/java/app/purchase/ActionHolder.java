/*
 * Holds one mutable click listener reference, null until a caller assigns it.
 */
package app.purchase;

public final class ActionHolder {
    public ClickListener listener;
}

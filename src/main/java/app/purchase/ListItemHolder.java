/*
 * A mutable pair of a position and a supplier for that position's value.
 */
package app.purchase;

public final class ListItemHolder {
    public int position;
    public java.util.function.Supplier<?> value;
}

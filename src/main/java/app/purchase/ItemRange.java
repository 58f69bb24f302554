/*
 * A final class whose body is empty, with no fields or methods.
 */
package app.purchase;

public final class ItemRange {
}

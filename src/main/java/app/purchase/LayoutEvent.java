/*
 * An empty final class; it has no fields and no methods.
 */
package app.purchase;

public final class LayoutEvent {
}

/*
 * An empty final class; it declares no state and no behaviour.
 */
package app.purchase;

public final class ManagerHandle {
}

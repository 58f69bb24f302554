/*
 * Yields an untyped value from each no-argument call to get.
 */
package app.purchase;

public interface Supplier {
    Object get();
}

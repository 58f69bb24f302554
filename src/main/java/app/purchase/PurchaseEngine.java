/*
 * Declares an empty final class that has no fields or methods.
 */
package app.purchase;

public final class PurchaseEngine {}

/*
 * An empty final class, declared with no fields or methods.
 */
package app.purchase;

public final class ReceiptExpiry {}

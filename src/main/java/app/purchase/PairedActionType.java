/*
 * Declares an empty final class with no fields or methods.
 */
package app.purchase;

public final class PairedActionType {}

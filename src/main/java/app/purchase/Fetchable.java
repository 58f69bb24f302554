/*
 * Declares an empty final class with nothing inside it.
 */
package app.purchase;

public final class Fetchable {}

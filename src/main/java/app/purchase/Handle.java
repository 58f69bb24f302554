/*
 * A final class with no members of any kind.
 */
package app.purchase;

public final class Handle {}

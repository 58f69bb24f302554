/*
 * Declares a final class with no members and no behaviour.
 */
package app.purchase;

public final class EventRegistry {}

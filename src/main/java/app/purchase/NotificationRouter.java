/*
 * A final class with no members at all.
 */
package app.purchase;

public final class NotificationRouter {}

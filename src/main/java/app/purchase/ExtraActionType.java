/*
 * Empty final class; it carries no data and does nothing.
 */
package app.purchase;

public final class ExtraActionType {}

/*
 * An empty final class with no fields, methods or constructor logic.
 */
package app.purchase;

public final class EntitlementSync {}

/*
 * A final class that declares nothing: no state, no methods.
 */
package app.purchase;

public final class EventTracker {}

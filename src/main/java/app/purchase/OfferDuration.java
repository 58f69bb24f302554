/*
 * An empty final class that declares nothing.
 */
package app.purchase;

public final class OfferDuration {}

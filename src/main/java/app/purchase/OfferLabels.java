/*
 * A final class with an empty body and no members.
 */
package app.purchase;

public final class OfferLabels {}

/*
 * A final class with an empty body and no declared members.
 */
package app.purchase;

public final class FeatureFlags {}

/*
 * An immutable value for one subscription pricing phase: product, price, currency, ISO 8601 period
 * and recurrence mode.
 */
package app.purchase;

/**
 * One phase of a subscription offer; billingPeriod is ISO 8601, e.g. "P1W".
 */
public final class PricingPhase {
    public final String productId;
    /**
     * The price is in millionths of the currency unit, so 4990000 means 4.99.
     */
    public final long priceMicros;
    public final String currencyCode;
    public final String billingPeriod;
    public final int recurrenceMode;

    public PricingPhase(String productId, long priceMicros, String currencyCode, String billingPeriod, int recurrenceMode) {
        this.productId = productId;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
        this.billingPeriod = billingPeriod;
        this.recurrenceMode = recurrenceMode;
    }
}

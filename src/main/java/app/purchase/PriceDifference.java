package app.purchase;

/**
 * A plan and its counterpart (details), which may be null.
 */
public final class PriceDifference {
    public final PurchaseItem base;
    public final PurchaseItem details;

    public PriceDifference(PurchaseItem base, PurchaseItem details) {
        this.base = base;
        this.details = details;
    }
}

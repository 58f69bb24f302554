package app.purchase;

import java.math.BigDecimal;

/**
 * A plan that can be bought; source is what starts its purchase (PurchaseContext or
 * PurchaseOfferProvider).
 */
public final class PurchaseItem {
    public final PlanPeriod period;
    public final String key;
    public final BigDecimal price;
    public final String currency;
    public final TrialInfo trial;
    public final Object source;

    public PurchaseItem(PlanPeriod period, String key, BigDecimal price, String currency, TrialInfo trial, Object source) {
        this.period = period;
        this.key = key;
        this.price = price;
        this.currency = currency;
        this.trial = trial;
        this.source = source;
    }
}

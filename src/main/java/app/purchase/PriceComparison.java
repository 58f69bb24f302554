package app.purchase;

/**
 * The current, monthly and other plan with their counterparts; offers() is null when unavailable.
 */
public final class PriceComparison {
    public final PriceDifference currentPlan;
    public final PriceDifference monthlyPlan;
    public final PriceDifference otherPlan;
    public final boolean available;

    public PriceComparison(PriceDifference currentPlan, PriceDifference monthlyPlan, PriceDifference otherPlan, boolean available) {
        this.currentPlan = currentPlan;
        this.monthlyPlan = monthlyPlan;
        this.otherPlan = otherPlan;
        this.available = available;
    }

    public PriceComparison offers() {
        return available ? this : null;
    }
}

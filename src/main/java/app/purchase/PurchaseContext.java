/*
 * An immutable holder carrying one PlanType for a purchase.
 */
package app.purchase;

public final class PurchaseContext {
    public final PlanType planType;

    public PurchaseContext(PlanType planType) {
        this.planType = planType;
    }
}

/*
 * Immutably pairs a store product descriptor with one base plan identifier.
 */
package app.purchase;

public final class PurchaseOfferProvider {
    public final ProductDescriptor descriptor;
    public final String basePlanId;

    public PurchaseOfferProvider(ProductDescriptor descriptor, String basePlanId) {
        this.descriptor = descriptor;
        this.basePlanId = basePlanId;
    }
}

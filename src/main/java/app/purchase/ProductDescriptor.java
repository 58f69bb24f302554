package app.purchase;

import java.util.List;

/**
 * A store product ("inapp" or "subs") as the billing service describes it; filled by the caller.
 */
public final class ProductDescriptor {
    public final String productType;
    public final String sku;
    private final OneTimeOffer oneTimeOffer;
    public final List<SubscriptionResult> subscriptionOffers;

    public ProductDescriptor(String productType, String sku, OneTimeOffer oneTimeOffer, List<SubscriptionResult> subscriptionOffers) {
        this.productType = productType;
        this.sku = sku;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }
}

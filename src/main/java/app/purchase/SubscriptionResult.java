package app.purchase;

import java.util.ArrayList;

/**
 * A subscription offer of a base plan; offerId is null for the base plan's own offer.
 */
public final class SubscriptionResult {
    public final String basePlanId;
    public final String offerId;
    public final String offerToken;
    public final Phases pricingPhases;

    public SubscriptionResult(String basePlanId, String offerId, String offerToken, ArrayList<PricingPhase> phases) {
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.offerToken = offerToken;
        this.pricingPhases = new Phases(phases);
    }

    public static final class Phases {
        public final ArrayList<PricingPhase> phases;

        Phases(ArrayList<PricingPhase> phases) {
            this.phases = phases;
        }
    }
}

package app.purchase;

import java.time.Period;
import java.util.Set;

public final class OfferSelector {
    /**
     * The offer whose token is in offerTokens, else the base plan's offer, else null.
     */
    public static SubscriptionResult select(ProductDescriptor descriptor, Set<String> offerTokens) {
        SubscriptionResult basePlan = null;
        for (SubscriptionResult offer : descriptor.subscriptionOffers) {
            if (offerTokens.contains(offer.offerToken)) {
                return offer;
            }
            if (offer.offerId == null) {
                basePlan = offer;
            }
        }
        return basePlan;
    }

    /**
     * A free first phase is a trial of its period in days; otherwise there is none.
     */
    public static TrialInfo trialInfoOf(SubscriptionResult result) {
        PricingPhase first = result.pricingPhases.phases.get(0);
        if (first.priceMicros != 0) {
            return TrialNone.INSTANCE;
        }
        Period period = Period.parse(first.billingPeriod);
        return new TrialPeriod((int) period.toTotalMonths() * 30 + period.getDays());
    }
}

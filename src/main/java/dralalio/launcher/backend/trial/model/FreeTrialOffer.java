/*
 * A free-trial offer: a boxed availability flag that may be null, and its TrialPeriod length in
 * days.
 */
package dralalio.launcher.backend.trial.model;

import app.purchase.TrialPeriod;

public final class FreeTrialOffer {
    public final Boolean available;
    public final TrialPeriod trialPeriod;

    public FreeTrialOffer(Boolean available, TrialPeriod trialPeriod) {
        this.available = available;
        this.trialPeriod = trialPeriod;
    }
}

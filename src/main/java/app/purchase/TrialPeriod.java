package app.purchase;

/**
 * A trial of amount days.
 */
public final class TrialPeriod implements TrialInfo {
    public final int amount;

    public TrialPeriod(int amount) {
        this.amount = amount;
    }
}

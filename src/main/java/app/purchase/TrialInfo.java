package app.purchase;

/**
 * The free trial of a plan: absent, none, or a period.
 */
public interface TrialInfo {
}

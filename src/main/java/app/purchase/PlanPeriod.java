/*
 * The billing periods that a purchasable plan can be mapped to.
 */
package app.purchase;

public enum PlanPeriod {
    LIFETIME, WEEKLY, MONTHLY, YEARLY
}

/*
 * Three plan kinds, lifetime, yearly and monthly, with no weekly entry.
 */
package app.purchase;

public enum PlanType {
    LIFETIME, YEARLY, MONTHLY
}

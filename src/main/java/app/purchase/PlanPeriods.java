/*
 * Maps a product sku to a recurring period by matching names as case-insensitive substrings.
 */
package app.purchase;

import java.util.Locale;

public final class PlanPeriods {
    /**
     * Reads the period from the sku, e.g. "pro_monthly" is MONTHLY.
     */
    public static PlanPeriod fromSku(String sku) {
        String lower = sku.toLowerCase(Locale.ENGLISH);
        for (PlanPeriod period : PlanPeriod.values()) {
            // LIFETIME is never matched. In enum order, WEEKLY is tested before MONTHLY and
            // YEARLY, and the first name found wins.
            if (period != PlanPeriod.LIFETIME && lower.contains(period.name().toLowerCase(Locale.ENGLISH))) {
                return period;
            }
        }
        Failures.unexpected(sku);
        return null;
    }
}

/*
 * An immutable price for one product, an exact BigDecimal amount in a Currency, so a value such as
 * 9.99 keeps its exact decimal digits.
 */
package dralalio.launcher.backend.purchase.stripe.model;

import java.math.BigDecimal;
import java.util.Currency;

public final class PriceEntry {
    public final String productId;
    public final BigDecimal amount;
    public final Currency currency;

    public PriceEntry(String productId, BigDecimal amount, Currency currency) {
        this.productId = productId;
        this.amount = amount;
        this.currency = currency;
    }
}

/*
 * Holds a product id, a price as a long in micros, and a currency code, all set once by the
 * constructor.
 */
package app.purchase;

public final class OneTimeOffer {
    public final String productId;
    public final long priceMicros;
    public final String currencyCode;

    public OneTimeOffer(String productId, long priceMicros, String currencyCode) {
        this.productId = productId;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
    }
}

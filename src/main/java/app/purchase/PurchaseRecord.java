/*
 * An immutable stored purchase row holding a token, sku, time, order id, jwt and flags.
 */
package app.purchase;

/** One row of the Purchase table. */
public final class PurchaseRecord {
    public final String purchaseToken;
    public final String sku;
    public final long purchaseTime;
    public final String orderId;
    public final String jwt;
    public final int flags;

    public PurchaseRecord(String purchaseToken, String sku, long purchaseTime, String orderId, String jwt, int flags) {
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.jwt = jwt;
        this.flags = flags;
    }

    /**
     * This is the only accessor; the other fields are read directly as public finals.
     */
    public String getPurchaseToken() {
        return purchaseToken;
    }
}

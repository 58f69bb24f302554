package app.purchase;

/**
 * Up to three price keys; a null key picks nothing.
 */
public final class PriceKeyPair {
    public final String firstKey;
    public final String secondKey;
    public final String thirdKey;

    public PriceKeyPair(String firstKey, String secondKey, String thirdKey) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
    }
}

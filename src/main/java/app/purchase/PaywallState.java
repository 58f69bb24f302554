/*
 * A mutable holder pairing an analytics name with an integer stage.
 */
package app.purchase;

public final class PaywallState {
    public String analyticsName;
    public int stage;
}

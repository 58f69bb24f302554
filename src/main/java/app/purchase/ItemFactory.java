/*
 * Picks DefaultLayoutDelegate for ScreenState.HOME and PurchaseLayoutDelegate for any other state,
 * null included.
 */
package app.purchase;

public final class ItemFactory {
    public BaseLayoutDelegate create(NavComponentArgs args, ScreenState screenState) {
        return screenState == ScreenState.HOME ? new DefaultLayoutDelegate(args) : new PurchaseLayoutDelegate(args);
    }
}

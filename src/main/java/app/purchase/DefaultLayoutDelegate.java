/*
 * A layout delegate for the HOME state with one row view type and no extra flag, filled with that
 * state's default items.
 */
package app.purchase;

public final class DefaultLayoutDelegate extends BaseLayoutDelegate {
    public DefaultLayoutDelegate(NavComponentArgs navComponentArgs) {
        super(navComponentArgs, ScreenState.HOME, new int[]{ScreenNavigator.TYPE_ROW}, 0);
        // The items are assigned only after the superclass constructor has returned.
        this.items = getState().defaultItems;
    }
}

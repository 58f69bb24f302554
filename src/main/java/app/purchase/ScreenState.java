/*
 * The screens the navigator can show, each with its title string resource id.
 */
package app.purchase;

import dralalio.launcher.R;

public enum ScreenState {
    HOME(R.string.screen_home),
    PURCHASE(R.string.screen_purchase);

    public final int title;

    ScreenState(int title) {
        this.title = title;
    }
}

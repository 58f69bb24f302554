/*
 * Holds one Resources.Theme reference, fixed at construction.
 */
package app.purchase;

import android.content.res.Resources;

public final class ThemeHolder {
    public final Resources.Theme theme;

    public ThemeHolder(Resources.Theme theme) {
        this.theme = theme;
    }
}

package app.purchase;

import android.content.Context;
import android.os.Bundle;

/** Creates a screen's component of the given kind in the given context and theme. */
public final class ComponentFactory {
    public final Context context;
    public final ThemeHolder theme;
    public final int kind;
    public final Bundle options;

    public ComponentFactory(Context context, ThemeHolder theme, int kind, Bundle options) {
        this.context = context;
        this.theme = theme;
        this.kind = kind;
        this.options = options;
    }
}

package app.purchase;

import android.content.Context;
import android.util.TypedValue;

/** Theme values. */
public class ThemeConfig {
    public Object config;

    /** The colour of a theme attribute; a null {@code out} takes a new TypedValue. */
    public static int resolveColor(Context context, int attr, TypedValue out, int mask) {
        TypedValue value = out != null ? out : new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}

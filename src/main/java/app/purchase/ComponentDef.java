package app.purchase;

import android.os.Bundle;

/** Which component a screen shows, and its options. */
public final class ComponentDef {
    public final int kind;
    public final Bundle options;

    public ComponentDef(int kind, Bundle options) {
        this.kind = kind;
        this.options = options;
    }
}

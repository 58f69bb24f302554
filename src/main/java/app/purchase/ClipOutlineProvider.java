/*
 * Supplies a view outline chosen by a fixed mode: mode 0 gives an empty rectangle, and mode 1
 * copies the outline stored on an OutlinedView.
 */
package app.purchase;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final int mode;

    public ClipOutlineProvider(int mode) {
        this.mode = mode;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        // Any mode other than 0 or 1 ends in a ClassCastException instead of producing an outline.
        switch (this.mode) {
            case 0:
                outline.setRect(0, 0, 0, 0);
                return;
            case 1:
                if (view instanceof OutlinedView) {
                    Outline value = ((OutlinedView) view).outline;
                    // Views that are not an OutlinedView, or that hold a null outline, leave the
                    // passed outline unchanged.
                    if (value != null) outline.set(value);
                }
                return;
            default:
                throw new ClassCastException();
        }
    }
}

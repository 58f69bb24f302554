/*
 * Reads display height, density and system insets from its context. It also tells registered
 * layout listeners which items a list change added and removed. The size and offset fields are set
 * by callers, not by this class.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.List;

public final class ComponentManager {
    public final Context context;
    public final ArrayList<LayoutListener> listeners = new ArrayList<>();
    // Space the home screen keeps at the bottom (dock) and below the top inset.
    public int size;
    public int offset;

    public ComponentManager(Context context) {
        this.context = context;
    }

    public int getHeight() {
        // Full display height in pixels, taken from the context's resources.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public float getScale() {
        return context.getResources().getDisplayMetrics().density;
    }

    public Rect getInsets() {
        // The context must be an Activity, or the cast throws. Before the decor view is attached
        // the insets are null, and an all-zero Rect is returned instead.
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? new Rect() : new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    public void itemsChanged(LayoutInfo layoutInfo, List newItems, List oldItems, boolean announceChanges) {
        // Both differences use equals and drop every equal occurrence. For example, old [a, b] and
        // new [b, c] give added [c] and removed [a].
        ArrayList added = new ArrayList(newItems);
        added.removeAll(oldItems);
        ArrayList removed = new ArrayList(oldItems);
        removed.removeAll(newItems);
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (LayoutListener listener : new ArrayList<>(listeners)) {
            listener.onItemsChanged(layoutInfo, newItems, oldItems, added, removed, announceChanges);
        }
    }
}

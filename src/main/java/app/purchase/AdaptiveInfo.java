package app.purchase;

import android.view.View;

public final class AdaptiveInfo extends ViewFactory {
    // Side padding grows with the screen width, so rows keep their text off wide screens' edges.
    public void apply(View view) {
        int side = view.getResources().getDisplayMetrics().widthPixels / 16;
        view.setPadding(side, view.getPaddingTop(), side, view.getPaddingBottom());
    }
}

/*
 * View holder for a loading row, which inflates the loading-item layout into the given parent and
 * keeps its animation view for later use.
 */
package app.purchase;

import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;

public final class LoadingItemHolder extends BaseViewHolder {
    public final LoadingAnimationView loadingView;

    public LoadingItemHolder(ViewGroup parent) {
        this(LayoutInflaterUtil.inflate(R.layout.at_a_glance_styles_loading_item, parent));
    }

    private LoadingItemHolder(View view) {
        super(ItemType.INSTANCE, view, false);
        this.loadingView = view.findViewById(R.id.loading_animation_view);
    }
}

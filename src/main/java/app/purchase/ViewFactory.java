/*
 * Creates row views: a loading row for TYPE_LOADING, otherwise simple_list_item_1, whose root is
 * the TextView that ScreenNavigator casts to.
 */
package app.purchase;

import android.view.View;
import android.view.ViewGroup;

public class ViewFactory {
    public View create(ViewGroup parent, int viewType) {
        return viewType == ScreenNavigator.TYPE_LOADING ? new LoadingItemHolder(parent).itemView
                : LayoutInflaterUtil.inflate(android.R.layout.simple_list_item_1, parent);
    }
}

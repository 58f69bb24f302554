/*
 * Base holder built either from an array of view types or from one item type and its view.
 * Whichever constructor runs leaves the other constructor's fields null, so callers must check
 * which form they hold; fixedSize is set in both.
 */
package app.purchase;

import android.view.View;

public abstract class BaseViewHolder {
    public final int[] itemViewTypes;
    public final ItemType itemType;
    public final View itemView;
    public final boolean fixedSize;

    public BaseViewHolder(int[] itemViewTypes, boolean fixedSize) {
        this.itemViewTypes = itemViewTypes;
        this.itemType = null;
        this.itemView = null;
        this.fixedSize = fixedSize;
    }

    public BaseViewHolder(ItemType itemType, View itemView, boolean fixedSize) {
        this.itemViewTypes = null;
        this.itemType = itemType;
        this.itemView = itemView;
        this.fixedSize = fixedSize;
    }
}

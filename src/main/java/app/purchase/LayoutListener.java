/*
 * A callback interface with one method, which receives layout info, two lists, two collections and
 * an announce flag.
 */
package app.purchase;

import java.util.Collection;
import java.util.List;

public interface LayoutListener {
    void onItemsChanged(LayoutInfo layoutInfo, List newItems, List layoutItems, Collection firstCollection, Collection secondCollection, boolean announceChanges);
}

/*
 * Both methods return a new ArrayList with the item added at the end and leave the input list
 * unchanged.
 */
package app.purchase;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    public static List<ComponentHandle> append(List<ComponentHandle> list, ComponentHandle item) {
        ArrayList<ComponentHandle> copy = new ArrayList<>(list);
        copy.add(item);
        return copy;
    }

    /**
     * Gives the same result as append, e.g. [a, b] plus c gives a new list [a, b, c].
     */
    public static List<ComponentHandle> addAction(List<ComponentHandle> list, ComponentHandle item) {
        return append(list, item);
    }
}

/*
 * Keeps a mutable list of attached layout delegates in insertion order.
 */
package app.purchase;

import java.util.ArrayList;

public class ComponentOwner {
    public final ArrayList<BaseLayoutDelegate> attached = new ArrayList<>();
}

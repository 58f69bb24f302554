/*
 * Wraps one BaseLayoutDelegate reference in its source field, fixed at construction.
 */
package app.purchase;

public final class LayoutInfo {
    public final BaseLayoutDelegate source;

    public LayoutInfo(BaseLayoutDelegate source) {
        this.source = source;
    }
}

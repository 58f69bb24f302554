/*
 * Holds one int index, fixed at construction.
 */
package app.purchase;

public final class IndexedFactory {
    public final int index;

    public IndexedFactory(int index) { this.index = index; }
}

/*
 * An immutable pair of an int kind and an IndexedFactory, set by the constructor.
 */
package app.purchase;

public final class LazyComponent {
    public final int kind;
    public final IndexedFactory factory;

    public LazyComponent(int kind, IndexedFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }
}

/*
 * An immutable holder of a LazyComponent, an IndexedFactory and an int kind, each set once by the
 * constructor.
 */
package app.purchase;

public final class FetcherFactory {
    public final LazyComponent component;
    public final IndexedFactory factory;
    public final int kind;

    public FetcherFactory(LazyComponent component, IndexedFactory factory, int kind) {
        this.component = component;
        this.factory = factory;
        this.kind = kind;
    }
}

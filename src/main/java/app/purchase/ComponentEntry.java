/*
 * Bundles a kind number, a fetcher factory and a component key into one immutable entry.
 */
package app.purchase;

public final class ComponentEntry {
    public final int kind;
    public final FetcherFactory factory;
    public final ComponentKey key;

    public ComponentEntry(int kind, FetcherFactory factory, ComponentKey key) {
        this.kind = kind;
        this.factory = factory;
        this.key = key;
    }
}

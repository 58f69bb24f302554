/*
 * Stores the five lists it is given as they are, with no copying, and a set of registered layout
 * delegates.
 */
package app.purchase;

import java.util.LinkedHashSet;
import java.util.List;

public final class ComponentRegistry {
    public final List singletons;
    public final List factories;
    public final List mappers;
    public final List fetchers;
    public final List decoders;
    /**
     * A LinkedHashSet keeps registration order, and registering an equal delegate again changes
     * nothing.
     */
    public final LinkedHashSet registered = new LinkedHashSet();

    public ComponentRegistry(List singletons, List factories, List mappers, List fetchers, List decoders) {
        this.singletons = singletons;
        this.factories = factories;
        this.mappers = mappers;
        this.fetchers = fetchers;
        this.decoders = decoders;
    }

    public void register(BaseLayoutDelegate delegate) {
        registered.add(delegate);
    }
}

/*
 * An immutable pair of a ServiceRegistry and a ProviderHolder; ModuleRegistry.register reads both
 * to bind keys to the holder.
 */
package app.purchase;

public final class ModuleBinding {
    public final ServiceRegistry registry;
    public final ProviderHolder holder;

    public ModuleBinding(ServiceRegistry registry, ProviderHolder holder) {
        this.registry = registry;
        this.holder = holder;
    }
}

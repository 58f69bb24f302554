/*
 * Wraps the binding in a ProviderHolder with int 0, registers that holder with the registry, then
 * returns it.
 */
package app.purchase;

public final class MessageBuilder {
    public static ProviderHolder wrap(ServiceBinding binding, ServiceRegistry registry) {
        ProviderHolder holder = new ProviderHolder(binding, 0);
        registry.register(holder);
        return holder;
    }
}

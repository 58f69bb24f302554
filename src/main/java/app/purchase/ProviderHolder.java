/*
 * An immutable pairing of a service binding with an integer kind.
 */
package app.purchase;

public final class ProviderHolder {
    public final ServiceBinding binding;
    public final int kind;

    public ProviderHolder(ServiceBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }
}

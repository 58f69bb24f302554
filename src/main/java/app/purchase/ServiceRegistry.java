/*
 * Maps string keys to provider holders. register files a holder under its binding's main-type key,
 * and dispose empties the map.
 */
package app.purchase;

import java.util.HashMap;

public final class ServiceRegistry implements Disposable {
    public final HashMap<String, ProviderHolder> holders = new HashMap<>();

    public void register(ProviderHolder holder) {
        bind(holder.binding.keyOf(holder.binding.type), holder);
    }

    /**
     * A holder bound under an existing key replaces the earlier one.
     */
    public void bind(String key, ProviderHolder holder) {
        holders.put(key, holder);
    }

    @Override
    public void dispose() {
        holders.clear();
    }
}

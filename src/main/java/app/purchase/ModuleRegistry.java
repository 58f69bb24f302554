package app.purchase;

import java.util.HashMap;

public final class ModuleRegistry {
    // The dispatch table entries registered in this module, by name.
    public final HashMap<String, CallbackHandler> entries = new HashMap<>();

    // Runs the option on the binding, then indexes the binding under every secondary type.
    public static void register(ModuleBinding module, Dispatcher option) {
        ServiceBinding binding = module.holder.binding;
        if (option != null) {
            option.dispatch(binding);
        }
        for (ComponentHandle type : binding.dependencies) {
            module.registry.bind(binding.keyOf(type), module.holder);
        }
        for (ComponentHandle type : binding.actions) {
            module.registry.bind(binding.keyOf(type), module.holder);
        }
    }
}

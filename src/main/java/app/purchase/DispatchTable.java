/*
 * register stores a handler under a name in the module's table. dispatch looks the name up, and
 * when it is enabled and found, adds what the handler creates to the frame. Both set the frame's
 * flags last.
 */
package app.purchase;

public final class DispatchTable {
    public static void register(String name, ModuleRegistry module, boolean enabled, CallbackHandler handler, ExecutionFrame frame, int flags) {
        // An existing handler under the same name is replaced.
        module.entries.put(name, handler);
        frame.flags = flags;
    }

    public static void dispatch(String name, ModuleRegistry module, boolean enabled, CallbackHandler handler, ExecutionFrame frame, int flags) {
        CallbackHandler entry = module.entries.get(name);
        if (enabled && entry != null) {
            frame.values.add(entry.create());
        }
        frame.flags = flags;
    }
}

/*
 * Holds a registry whose list collects memory-trim listeners; BitmapCodec adds itself there.
 */
package app.purchase;

import java.util.ArrayList;

public final class ComponentCallbacksHolder {
    public final Registry registry = new Registry();

    public static final class Registry {
        public final ArrayList<MemoryTrimListener> callbacks = new ArrayList<>();
    }
}

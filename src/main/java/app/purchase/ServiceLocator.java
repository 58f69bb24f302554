/*
 * Looks up a system service by class through the Context; Android gives null for an unsupported
 * class.
 */
package app.purchase;

import android.content.Context;

public final class ServiceLocator {
    public static <T> T getSystemService(Context context, Class<T> type) {
        return context.getSystemService(type);
    }
}

/*
 * Keeps the context read from a context holder when it is built.
 */
package app.purchase;

import android.content.Context;

public final class AudioHelper {
    public final Context context;

    public AudioHelper(ContextHolder holder) { this.context = holder.context; }
}

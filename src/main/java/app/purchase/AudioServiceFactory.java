/*
 * Supplies an audio object on demand through create, choosing between the system AudioManager and
 * an AudioHelper by the kind fixed at construction.
 */
package app.purchase;

import android.media.AudioManager;

public final class AudioServiceFactory implements CallbackHandler {
    public final int kind;
    public final ContextHolder holder;

    public AudioServiceFactory(ContextHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // kind 0 yields the system AudioManager, any other value an AudioHelper
    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                return ServiceLocator.getSystemService(holder.context, AudioManager.class);
            default:
                // A new AudioHelper is built on each create call; nothing is cached.
                return new AudioHelper(holder);
        }
    }
}

package app.purchase;

import android.media.AudioManager;

/**
 * Nonzero kinds build a fresh AudioHelper on every call; nothing is cached between calls.
 */
public final class AudioServiceFactory implements CallbackHandler {
    public final int kind;
    public final ContextHolder holder;

    /**
     * kind is final, so each factory always yields one type.
     */
    public AudioServiceFactory(ContextHolder contextHolder, int i) {
        this.kind = i;
        this.holder = contextHolder;
    }

    // kind 0 yields the system AudioManager, any other value an AudioHelper
    @Override
    public final Object create() {
        int i = this.kind;
        ContextHolder contextHolder = this.holder;
        switch (i) {
            case 0:
                return (AudioManager) ServiceLocator.getSystemService(contextHolder.context, AudioManager.class);
            default:
                return new AudioHelper(contextHolder);
        }
    }
}

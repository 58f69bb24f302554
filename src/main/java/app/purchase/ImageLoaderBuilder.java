/*
 * Takes a context and a kind, plus a registry assigned through the public field, then builds an
 * ImageLoader.
 */
package app.purchase;

import android.content.Context;

public final class ImageLoaderBuilder {
    public final Context context;
    public final int kind;
    public ComponentRegistry componentRegistry;

    public ImageLoaderBuilder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Reads componentRegistry as it stands when called, which is null if it was never assigned.
     */
    public ImageLoader build() { return new ImageLoader(context, componentRegistry); }
}

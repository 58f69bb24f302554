/*
 * An immutable pairing of an Android Context with a ComponentRegistry, built directly or through
 * ImageLoaderBuilder.build.
 */
package app.purchase;

import android.content.Context;

public final class ImageLoader {
    public final Context context;
    public final ComponentRegistry componentRegistry;

    public ImageLoader(Context context, ComponentRegistry componentRegistry) {
        this.context = context;
        this.componentRegistry = componentRegistry;
    }
}

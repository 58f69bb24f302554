/*
 * A single-method interface that produces an ImageLoader for a given Context.
 */
package app.purchase;

import android.content.Context;

public interface ImageLoaderFactory {
    ImageLoader newImageLoader(Context context);
}

/*
 * Reads dimension resources as whole pixels: pixelSize through the dimenPx extension, dimen by
 * truncating getDimension, so 10.7 becomes 10.
 */
package app.purchase

import android.content.Context

object Dimens {
    fun pixelSize(context: Context, id: Int) = context.dimenPx(id)

    fun dimen(context: Context, id: Int) = context.resources.getDimension(id).toInt()
}

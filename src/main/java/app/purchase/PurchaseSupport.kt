package app.purchase

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

/** Purchase screen flags kept in preferences: getFlag is null while a flag is unset. */
class AppConfig(context: Context) {
    val flags = Flags(context.getSharedPreferences("app_config", Context.MODE_PRIVATE))
    val showOverallRating get() = flags.getFlag("purchase_screen_show_overall_rating") == true

    class Flags(private val prefs: SharedPreferences) {
        fun getFlag(name: String): Boolean? = if (prefs.contains(name)) prefs.getBoolean(name, false) else null
    }
}

interface ReviewRepository {
    val activePlan: PurchaseItem?
}

/** No billing service answers here, so the active plan stays null (unpaid) unless a test sets it. */
class ReviewRepositoryImpl : ReviewRepository {
    override var activePlan: PurchaseItem? = null
}

/** The purchase screen's price source; the builder only carries it (prices are paired by PurchaseMapper). */
class PriceDataSource

class CoroutineDispatcherHolder(val context: Context) {
    fun loadDrawable(id: Int, size: Int): Drawable = context.getDrawable(id)!!.apply { setBounds(0, 0, size, size) }
}

enum class ImageShape { CIRCLE }

data class ReviewSource(val authorId: Int, val textId: Int, val avatarId: Int, val logoId: Int)

class IconLoader {
    /** The avatar in the given shape, with the logo (if any) over its lower end quarter. */
    fun loadReviewIcon(source: ReviewSource, shape: ImageShape, context: Context): Drawable {
        val bitmap = BitmapFactory.decodeResource(context.resources, source.avatarId)
        val avatar = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
        avatar.isCircular = shape == ImageShape.CIRCLE
        if (source.logoId == 0) return avatar
        val half = bitmap.width / 2
        return LayerDrawable(arrayOf(avatar, context.getDrawable(source.logoId)))
            .apply { setLayerInsetRelative(1, half, half, 0, 0) }
    }
}

class ThemedContextWrapper(base: Context, theme: Int) : ContextThemeWrapper(base, theme) {
    fun overrideConfiguration(configuration: Configuration) = applyOverrideConfiguration(configuration)
}

class CenteredImageSpan(drawable: Drawable, private val scale: Float, private val tint: Boolean) :
    ImageSpan(drawable, ALIGN_CENTER) {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val size = (paint.textSize * scale).toInt()
        drawable.setBounds(0, 0, size, size)
        if (tint) drawable.setTint(paint.color)
        return super.getSize(paint, text, start, end, fm)
    }
}

class LinkSpan(val kind: Int, val click: View.OnClickListener) : ClickableSpan() {
    override fun onClick(widget: View) = click.onClick(widget)
}

class UrlClick(val kind: Int, val context: Context, val url: String) : View.OnClickListener {
    override fun onClick(v: View?) = context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** Opens the page of action row [page]: the story of Pro, all features, common questions. */
class ActionClick(val builder: PurchaseItemsBuilder, val page: Int) : View.OnClickListener {
    override fun onClick(v: View?) = UrlClick(page, builder.context, PAGES[page]).onClick(v)

    companion object {
        val PAGES = listOf(
            "https://help.vendor.example/article/story-of-pro",
            "https://help.vendor.example/article/pro-features",
            "https://help.vendor.example",
        )
    }
}

/** Plans with localized prices: product key to country and discount from the base price. */
object PriceLocaleMap {
    class Info(val countryCode: String, val discount: Double)

    val locales = mapOf(
        "pro_yearly_br" to Info("BR", 0.55),
        "pro_yearly_in" to Info("IN", 0.759),
        "pro_yearly_tr" to Info("TR", 0.62),
        "pro_lifetime_in" to Info("IN", 0.7),
    )
}

fun Context.joinStrings(
    format: Int,
    first: CharSequence? = null,
    second: CharSequence? = null,
    firstRes: Int = 0,
    secondRes: Int = 0,
): String = getString(format, first ?: getString(firstRes), second ?: getString(secondRes))

fun Context.dimenPx(id: Int) = resources.getDimensionPixelSize(id)

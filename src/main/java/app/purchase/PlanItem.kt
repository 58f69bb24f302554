/*
 * Defines the purchase screen's row models, all implementing the PlanItem marker and most being
 * data classes compared by value. Rows given a Context resolve their text or price when built, so
 * they reflect the resources and locale of that moment.
 */
package app.purchase

import android.content.Context
import android.graphics.drawable.Drawable
import java.text.NumberFormat
import java.util.Currency

/** A row of the purchase screen. */
interface PlanItem

enum class Section { BENEFITS, REVIEWS, FAQ }

class PriceHeaderRow(context: Context, val plan: PurchaseItem) : PlanItem {
    /**
     * The first configured locale sets separators and symbol placement, while the plan sets the
     * currency. An unknown currency code makes Currency.getInstance throw.
     */
    val price: String = NumberFormat.getCurrencyInstance(context.resources.configuration.locales[0])
        .apply { currency = Currency.getInstance(plan.currency) }.format(plan.price)
}

data class ReviewHeader(val section: Section, val text: String) : PlanItem

data class OverallRatingRow(val text: String) : PlanItem

data class SectionFooterRow(val section: Section, val id: Int) : PlanItem

data class FaqItem(val id: Int, val question: String, val answer: String, val url: String, val button: String) : PlanItem

/**
 * The title defaults to the string for titleRes, so a row needs either a title or a nonzero
 * titleRes. The text stays null when summaryRes is 0.
 */
class PurchaseRow(
    context: Context,
    val section: Section,
    val id: Int,
    val icon: Drawable,
    titleRes: Int = 0,
    summaryRes: Int = 0,
    val title: CharSequence = context.getString(titleRes),
    val text: CharSequence? = if (summaryRes == 0) null else context.getString(summaryRes),
) : PlanItem

data class DividerRow(val id: Int, val height: Int) : PlanItem

data class ActionRow(val id: Int, val title: String, val icon: Int, val click: ActionClick) : PlanItem

data class ReviewRow(val id: Int, val author: String, val text: String, val avatar: Drawable) : PlanItem

/*
 * Assembles the ordered list of rows for a purchase screen: an optional price header, benefit rows
 * with follow-up action rows, a reviews section, then an FAQ section. Feature flags read through
 * config.flags.getFlag decide which rows appear. Each flag returns a nullable Boolean, and the
 * checks differ on purpose: some treat null as on (`!= false`, `== false` returns early) and some
 * as off (`== true`). The builders are suspend functions because icons and review avatars are
 * loaded inside withContext(Dispatchers.IO). buildFairPricesItem is built separately from a
 * PriceComparison the caller supplies and is not part of buildPurchaseItems' output.
 */
package app.purchase

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import dralalio.launcher.R
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the context and collaborators that every builder method reads; none of the methods keep
 * state between calls, so each call rebuilds fresh rows and reloads icons.
 */
class PurchaseItemsBuilder(
    val context: Context,
    val showFlag: Boolean,
    val config: AppConfig,
    val repository: ReviewRepository,
    val iconLoader: IconLoader,
    val dataSource: PriceDataSource,
    val dispatcher: CoroutineDispatcherHolder,
) {
    /**
     * Section order is fixed: price header, benefits, reviews, FAQ. showFlag set to true skips the
     * header entirely.
     */
    suspend fun buildPurchaseItems(): List<PlanItem> = buildList<PlanItem> {
        // Reading activePlan requires repository to be a ReviewRepositoryImpl; any other
        // implementation makes this cast throw. A null plan just omits the header row.
        val activePlan = if (showFlag) null else (repository as ReviewRepositoryImpl).activePlan
        if (activePlan != null) {
            add(PriceHeaderRow(context = context, plan = activePlan))
        }
        addAll(buildBenefits())
        addAll(
            buildList<PlanItem> {
                val reviewHeader = ReviewHeader(
                    section = Section.REVIEWS,
                    text = context.getString(R.string.purchase_pro_review_header),
                )
                // The reviews section opens with exactly one row: the overall rating row when
                // config.showOverallRating is set, otherwise the plain section header, never both.
                val ratingRow = if (config.showOverallRating) {
                    OverallRatingRow(
                        context.getString(
                            R.string.overall_rating_description_v2,
                            NumberFormat.getNumberInstance().format(100000),
                        )
                    )
                } else {
                    null
                }
                add(ratingRow ?: reviewHeader)
                // Review rows go between the opening row and the section footer, in the order
                // loadReviews returns them.
                addAll(loadReviews())
                // The italic disclaimer is built but not added to the list
                val disclaimer = SpannableStringBuilder()
                disclaimer.append(
                    context.getString(R.string.purchase_pro_review_disclaimer),
                    StyleSpan(Typeface.ITALIC),
                    0,
                )
                add(SectionFooterRow(Section.REVIEWS, 1))
            }
        )
        addAll(buildFaqItems())
    }

    private fun buildFaqItems(): List<PlanItem> {
        // Only an explicit false hides the FAQ; a null (unset) flag still shows it.
        if (config.flags.getFlag("purchase_screen_show_faq") == false) {
            return emptyList()
        }
        // Every element here is non-null, so the result is always five rows: the FAQ header plus
        // four questions.
        return listOfNotNull(
            ReviewHeader(
                section = Section.FAQ,
                text = context.getString(R.string.pro_faq_header),
            ),
            if (config.flags.getFlag("purchase_screen_faq_replace_price_item") == true) {
                FaqItem(
                    id = 1,
                    question = context.getString(R.string.pro_faq_why_charge_for_pro_question),
                    answer = context.getString(R.string.pro_faq_why_charge_for_pro_answer),
                    url = "https://help.vendor.example/article/104-price-of-pro",
                    button = context.getString(R.string.button_learn_more),
                )
            } else {
                FaqItem(
                    id = 1,
                    question = context.getString(R.string.pro_faq_pro_expensive_question),
                    answer = context.getString(R.string.pro_faq_pro_expensive_answer),
                    url = "https://help.vendor.example/article/104-price-of-pro",
                    button = context.getString(R.string.button_learn_more),
                )
            },
            FaqItem(
                id = 2,
                question = context.getString(R.string.pro_faq_cancel_question),
                answer = context.getString(R.string.pro_faq_cancel_answer),
                url = "https://support.google.com/googleplay/answer/7018481",
                button = context.getString(R.string.pro_faq_cancel_button),
            ),
            FaqItem(
                id = 3,
                question = context.getString(R.string.pro_faq_purchase_failed_question),
                answer = context.getString(R.string.pro_faq_purchase_failed_answer),
                url = "https://support.google.com/googleplay/answer/1267137",
                button = context.getString(R.string.pro_faq_purchase_failed_action),
            ),
            FaqItem(
                id = 4,
                question = context.getString(R.string.pro_faq_more_questions_question),
                answer = context.getString(R.string.pro_faq_more_questions_answer),
                url = "https://help.vendor.example",
                button = context.getString(R.string.pro_faq_more_questions_action),
            ),
        )
    }

    /**
     * Rows are numbered by a running index starting at 0, so ids follow insertion order. The
     * short-text variant yields ids 0–3 and the long variant 0–4, before the optional rows that
     * follow.
     */
    suspend fun buildBenefits(): List<PlanItem> {
        val benefits = mutableListOf<PlanItem>()
        var index = 0
            // Short variant: four rows with a title only. It has no folder row and no summary
            // text.
            if (config.flags.getFlag("purchase_screen_use_short_benefits_text") == true) {
                benefits.add(
                    PurchaseRow(
                        context = context,
                        section = Section.BENEFITS,
                        id = index++,
                        icon = loadIcon(R.drawable.ic_ip_act_brush),
                        titleRes = R.string.purchase_pro_benefit_themes_access_short,
                    )
                )
                benefits.add(
                    PurchaseRow(
                        context = context,
                        section = Section.BENEFITS,
                        id = index++,
                        icon = loadIcon(R.drawable.ic_ip_act_suggestion),
                        titleRes = R.string.purchase_pro_benefit_customization_short,
                    )
                )
                benefits.add(
                    PurchaseRow(
                        context = context,
                        section = Section.BENEFITS,
                        id = index++,
                        icon = loadIcon(R.drawable.ic_ip_act_flash),
                        titleRes = R.string.purchase_pro_benefit_productivity_tools_short,
                    )
                )
                benefits.add(
                    PurchaseRow(
                        context = context,
                        section = Section.BENEFITS,
                        id = index++,
                        icon = loadIcon(R.drawable.ic_ip_act_heart),
                        titleRes = R.string.purchase_pro_benefit_support_short,
                    )
                )
            } else {
                // Long variant: five rows, each with a title and a summary resource.
                benefits.add(
                    PurchaseRow(
                        context = context,
                        section = Section.BENEFITS,
                        id = index++,
                        icon = loadIcon(R.drawable.ic_ip_act_brush),
                        titleRes = R.string.purchase_pro_benefit_themes_access,
                        summaryRes = R.string.purchase_pro_benefit_themes_access_summary,
                    )
                )
                benefits.add(
                    PurchaseRow(
                        context = context,
                        section = Section.BENEFITS,
                        id = index++,
                        icon = loadIcon(R.drawable.ic_ip_act_suggestion),
                        titleRes = R.string.purchase_pro_benefit_themes_customization,
                        summaryRes = R.string.purchase_pro_benefit_themes_customization_summary,
                    )
                )
                benefits.add(
                    PurchaseRow(
                        context = context,
                        section = Section.BENEFITS,
                        id = index++,
                        icon = loadIcon(R.drawable.ic_ip_act_flash),
                        titleRes = R.string.purchase_pro_benefit_boost_your_productivity,
                        summaryRes = R.string.purchase_pro_benefit_boost_your_productivity_summary,
                    )
                )
                benefits.add(
                    PurchaseRow(
                        context = context,
                        section = Section.BENEFITS,
                        id = index++,
                        icon = loadIcon(R.drawable.ic_ip_act_folder),
                        titleRes = R.string.purchase_pro_benefit_stay_organized,
                        summaryRes = R.string.purchase_pro_benefit_stay_organized_summary,
                    )
                )
                benefits.add(
                    PurchaseRow(
                        context = context,
                        section = Section.BENEFITS,
                        id = index++,
                        icon = loadIcon(R.drawable.ic_ip_act_heart),
                        titleRes = R.string.purchase_pro_benefit_support_development_v2,
                        summaryRes = R.string.purchase_pro_benefit_support_development_summary,
                    )
                )
            }
            // The guarantee row is added only on an explicit true and takes the next id after the
            // chosen variant (4 or 5).
            if (config.flags.getFlag("purchase_screen_show_satisfaction_guarantee") == true) {
                benefits.add(
                    PurchaseRow(
                        context = context,
                        section = Section.BENEFITS,
                        id = index++,
                        icon = loadIcon(R.drawable.ic_ip_act_smiley),
                        titleRes = R.string.purchase_satisfaction_guarantee_title,
                        summaryRes = R.string.purchase_satisfaction_guarantee_summary,
                    )
                )
            }
        val storyOfPro = config.flags.getFlag("purchase_screen_show_story_of_pro")
        val discoverAllFeatures = config.flags.getFlag("purchase_screen_show_discover_all_features")
        // A missing help flag defaults to true, which means the help action row below is not
        // added.
        val showHelpButton = config.flags.getFlag("purchase_screen_show_help_in_sheet") ?: true
        // The divider appears only when at least one action row follows it. If storyOfPro and
        // discoverAllFeatures are both explicitly false and showHelpButton is true, there is no
        // divider and no action rows.
        if (storyOfPro != false || discoverAllFeatures != false || !showHelpButton) {
            benefits.add(
                DividerRow(
                    id = index++,
                    height = (context.resources.displayMetrics.density * 8.0).roundToInt(),
                )
            )
        }
        // `!= false` makes a null flag count as enabled, so this row and the next one show by
        // default.
        if (storyOfPro != false) {
            benefits.add(
                ActionRow(
                    id = index++,
                    title = context.getString(R.string.story_of_pro),
                    icon = R.drawable.ic_ip_cat_news,
                    click = ActionClick(this, 0),
                )
            )
        }
        if (discoverAllFeatures != false) {
            benefits.add(
                ActionRow(
                    id = index++,
                    title = context.getString(R.string.purchase_pro_button_all_features),
                    icon = R.drawable.ic_ip_act_suggestion,
                    click = ActionClick(this, 1),
                )
            )
        }
        if (!showHelpButton) {
            benefits.add(
                ActionRow(
                    id = index,
                    title = context.getString(R.string.button_common_questions),
                    icon = R.drawable.ic_ip_act_help,
                    click = ActionClick(this, 2),
                )
            )
        }
        return benefits
    }

    suspend fun buildFairPricesItem(prices: PriceComparison): PlanItem? {
        // Returns null when the flag is explicitly false, when there are no offers, when no plan
        // has a details key, or when that key has no PriceLocaleMap entry.
        if (config.flags.getFlag("purchase_screen_show_fair_prices_item") == false) {
            return null
        }
        val offers = prices.offers() ?: return null
        // The plan key is taken from the first present plan, in the order current, monthly, other.
        val priceKey = (offers.currentPlan ?: offers.monthlyPlan ?: offers.otherPlan)?.details?.key
            ?: return null
        val info = PriceLocaleMap.locales[priceKey] ?: return null
        // FLOOR rounding never overstates the discount; a discount of 0.257 formats as "25%", not
        // "26%".
        val percentage = NumberFormat.getPercentInstance().apply {
            roundingMode = RoundingMode.FLOOR
        }.format(info.discount)
        val text = SpannableStringBuilder()
        text.append(context.getString(R.string.purchase_pro_fair_prices_text, percentage))
        text.append('\n')
        val drawable = context.getDrawable(R.drawable.ic_unthemed_launch)
        val imageSpan = CenteredImageSpan(drawable, 1.2f, true)
        // Records the offset where the image placeholder will sit, right after the text and
        // newline.
        val prefixLength = text.length
        val suffix = context.getText(R.string.button_learn_more)
        // The "?" is only a placeholder character that imageSpan draws over. It is followed by a
        // narrow no-break space (U+202F) and then the learn-more text.
        text.append("?").append('\u202f').append(suffix)
        // The link starts after the image placeholder and the narrow space
        val linkStart = prefixLength + 2
        // With prefixLength 30, the link covers 32 up to 32 + suffix.length, and the image covers
        // 30..31. The link span therefore excludes the icon and the space.
        text.setSpan(
            LinkSpan(
                1,
                UrlClick(10, context, "https://help.vendor.example/article/139-price-localization")
            ),
            linkStart,
            suffix.length + linkStart,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            imageSpan,
            prefixLength,
            prefixLength + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val icon = loadIcon(R.drawable.ic_ip_act_hand_waving)
        // Country code letters become regional indicator symbols (flag emoji)
        val flag = buildString {
            // Uppercasing with Locale.ENGLISH keeps letters like 'i' from taking a locale-specific
            // case mapping, which would break the offset arithmetic below.
            val upper = info.countryCode.uppercase(Locale.ENGLISH)
            for (i in upper.indices) {
                // The offset moves 'A' (65) to 127462, the first regional indicator symbol. A
                // two-letter code therefore becomes two indicators that render together as one
                // flag.
                appendCodePoint(upper[i].code + 127397)
            }
        }
        return PurchaseRow(
            context = context,
            section = Section.BENEFITS,
            id = Int.MAX_VALUE,
            icon = icon,
            title = context.joinStrings(
                R.string.concatenation_middot,
                firstRes = R.string.purchase_pro_fair_prices_title,
                second = flag,
            ),
            text = text,
        )
    }

    suspend fun loadIcon(
        @DrawableRes id: Int,
    ): Drawable {
        // The pixel size is resolved on the calling thread, and only the drawable load runs on the
        // IO dispatcher.
        val size = context.dimenPx(R.dimen.medium_icon_size)
        return withContext(Dispatchers.IO) {
            dispatcher.loadDrawable(id, size)
        }
    }

    suspend fun loadReviews(): List<ReviewRow> {
        // Eight fixed review sources. Their order here, not the numbers in the resource names,
        // decides display order and ids.
        val baseSource = listOf(
            ReviewSource(
                R.string.review_author_0,
                R.string.review_text_0,
                R.drawable.review_author_0,
                0,
            ),
            ReviewSource(
                R.string.review_author_5,
                R.string.review_text_5,
                R.drawable.quote_author_david_pierce,
                R.drawable.logo_the_verge,
            ),
            ReviewSource(
                R.string.review_author_1,
                R.string.review_text_1,
                R.drawable.review_author_1,
                0,
            ),
            ReviewSource(
                R.string.review_author_2,
                R.string.review_text_2,
                R.drawable.review_author_2,
                0,
            ),
            ReviewSource(
                R.string.review_author_7,
                R.string.review_text_7,
                R.drawable.quote_author_lewis_hilsenteger,
                R.drawable.logo_unbox_therapy,
            ),
            ReviewSource(
                R.string.review_author_3,
                R.string.review_text_3,
                R.drawable.review_author_3,
                0,
            ),
            ReviewSource(
                R.string.review_author_6,
                R.string.review_text_6,
                R.drawable.quote_author_marton_barcza,
                R.drawable.logo_tech_altar,
            ),
            ReviewSource(
                R.string.review_author_4,
                R.string.review_text_4,
                R.drawable.review_author_4,
                0,
            ),
        )
        val shape = ImageShape.CIRCLE
        // A second context whose configuration is a copy of the current one with the locale forced
        // to English. Strings resolved through it give the English wording of each quote.
        val englishContext = ThemedContextWrapper(context, 0)
        val englishConfig = Configuration()
        englishConfig.setTo(context.resources.configuration)
        englishConfig.setLocale(Locale.ENGLISH)
        englishContext.overrideConfiguration(englishConfig)
        // Ids come from the position in baseSource, so the second entry (review_author_5) gets id
        // 1. Each avatar is loaded in turn on IO before its row is built.
        return baseSource.mapIndexed { index, review ->
            val avatar = withContext(Dispatchers.IO) {
                iconLoader.loadReviewIcon(
                    source = review,
                    shape = shape,
                    context = context
                )
            }
            // Comparing the English and current-locale strings detects translation. On an English
            // configuration the two match and no marker is added.
            val englishText = englishContext.getString(review.textId)
            var text = context.getString(review.textId)
            val author = context.getString(review.authorId)
            // Quotes that differ from the English original are marked as translated
            if (englishText != text) {
                // The current-locale text is joined with the "translated" marker using the
                // parentheses concatenation resource.
                text = context.joinStrings(
                    R.string.concatenation_parentheses,
                    secondRes = R.string.quote_translated,
                    first = text,
                )
            }
            ReviewRow(
                id = index,
                author = author,
                text = text,
                avatar = avatar,
            )
        }
    }
}

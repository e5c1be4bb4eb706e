/*
 * Builds the promotional banner text and colours for a budget screen from a UserBudgetInfo, in
 * either a loyalty form or an Amazon form. getPromoMessage is the entry point. The loyalty path
 * renders a Compose AnnotatedString with the user's tier reward in bold. The other path formats an
 * HTML string with the country and parses it into a Spanned. Tier lookup picks the highest
 * threshold the amount reaches, and getPromoColors uses the same threshold-versus-maxTopUp test as
 * the Amazon message.
 */
package com.ralvivel.shared.loyalty.ui.utils

import android.content.Context
import android.text.Spanned
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.core.text.HtmlCompat
import com.ralvivel.consumer.composables.banner.model.BonusDefaultsColor
import com.ralvivel.consumer.composables.banner.model.BudgetBonusBannerColors
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.ui.PromoMessage
import com.ralvivel.shared.loyalty.api.models.BudgetBonus
import com.ralvivel.shared.loyalty.ui.models.UserBudgetInfo
import java.text.NumberFormat
import java.util.Locale

private fun getPromoBannerMessageForLoyalty(
    context: Context,
    userBudgetInfo: UserBudgetInfo
): AnnotatedString? {
    val tierPoist = userBudgetInfo.tiers
    if (tierPoist.isEmpty())
        return null

    // Null thresholds are ignored; if none are set, the minimum falls back to 0, so any
    // non-negative amount passes this check.
    val lowerThreshold = tierPoist.mapNotNull { it.lowerThreshold }.minOrNull() ?: 0L
    if (userBudgetInfo.amount < lowerThreshold)
        return AnnotatedString(context.resources.getString(R.string.loyalty_extra_increase_your_budget_to_earn_more_points))

    val singleScore = tierPoist.getSingleScore(userBudgetInfo.amount)
    // Splitting on the placeholder lets the reward be styled separately from the translated text
    // around it; only the text before the first placeholder and the segment right after it are
    // used.
    val strings = context.resources.getString(R.string.loyalty_extra_budget_page_disclaimer)
        .split("%s")
    return buildAnnotatedString {
        if (strings.isNotEmpty()) append(strings.first())
        withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
            append(singleScore)
        }
        if (strings.size > 1 && !strings[1].isEmpty()) {
            append(strings[1])
        }

        append(" ")
        // The "imageId" slot is drawn only if the Text that renders this string supplies inline
        // content under that id.
        appendInlineContent("imageId")
        append(
            " / " + context.resources.getString(R.string.generic_eligible_transaction)
                .lowercase(Locale.getDefault())
        )
    }
}

fun List<BudgetBonus.Tier>.getSingleScore(
    amount: Long,
): String {
    val userTier = getUserTier(amount)
    return userTier?.rewardAmount.longToFormattedString()
}

fun List<BudgetBonus.Tier>.getUserTier(userAmount: Long): BudgetBonus.Tier? {
    // Descending order makes the first match the highest tier reached: with thresholds 100, 500
    // and 1000, an amount of 700 gives the 500 tier, and an amount of 50 gives null and so an
    // empty score.
    val tiersSorted = sortedByDescending { it.lowerThreshold }
    return tiersSorted.find { tier ->
        val lowerThreshold = tier.lowerThreshold
        lowerThreshold != null && userAmount >= lowerThreshold
    }
}

fun getPromoColors(
    isLoyalty: Boolean,
    promotionThreshold: Long,
    maxTopUp: Long,
    value: Long
): BudgetBonusBannerColors {
    return if (isLoyalty) {
        BonusDefaultsColor.loyaltyPromoColors
    } else if (promotionThreshold > maxTopUp) {
        BonusDefaultsColor.defaultPromoOffColors
    } else if (value >= promotionThreshold) {
        BonusDefaultsColor.defaultPromoOnColors
    } else {
        BonusDefaultsColor.defaultPromoOffColors
    }
}

fun getPromoMessage(context: Context, userBudgetInfo: UserBudgetInfo): PromoMessage {
    return PromoMessage().also { promoMessage ->
        if (userBudgetInfo.isLoyaltyBanner) {
            promoMessage.loyaltyPromoMessage =
                getPromoBannerMessageForLoyalty(context, userBudgetInfo) ?: AnnotatedString("")
        } else {
            promoMessage.amazonPromoMessage = if (userBudgetInfo.isIncreaseBudgetItem)
                userBudgetInfo.amazonPromotionMessage.format(userBudgetInfo.country)
                    .fromHtml() else getPromoBannerMessageForAmazon(userBudgetInfo)
        }
    }
}

private fun getPromoBannerMessageForAmazon(userBudgetInfo: UserBudgetInfo): Spanned? {
    // This is the same unreachable-threshold case as in getPromoColors; the caller stores null.
    if (userBudgetInfo.promotionThreshold > userBudgetInfo.maxTopUp)
        return null

    val amazonMessage = if (userBudgetInfo.amount < userBudgetInfo.promotionThreshold)
        userBudgetInfo.amazonPromotionMessageDefault
    else
        userBudgetInfo.amazonPromotionMessage

    return amazonMessage.format(userBudgetInfo.country).fromHtml()
}

fun Long?.longToFormattedString(): String {
    // Uses the default locale's grouping, so 1234567 becomes "1,234,567" in a US locale; a null
    // value becomes "".
    return this?.let { NumberFormat.getInstance().format(it) }.orEmpty()
}

fun String.fromHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/*
 * Maps a loyalty level type to a prize tag style, and turns lists of styles into tag composables.
 * getHomeLoyaltyPrizesConfig picks one per-level builder, which fills the text and background
 * colors from prizeColors unless the caller overrides them. getTagList drops null entries and
 * wraps each remaining config in a PrizeTag lambda, all sharing one modifier. getNextPrizePoints
 * looks up a prize amount by level sequence number.
 */
package com.ralvivel.shared.loyalty.ui.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.composables.PrizeTag

/**
 * Returns null for any type other than these five, so callers must handle a missing tag; for
 * example, RUBY yields ruby colors, no text and isInitial false.
 */
internal fun getHomeLoyaltyPrizesConfig(paymentBarType: LoyaltyLevelType) =
    when (paymentBarType) {
        LoyaltyLevelType.INITIAL -> initialHomeLoyaltyPrizesConfig()
        LoyaltyLevelType.SAPPHIRE -> sapphireHomeLoyaltyPrizesConfig()
        LoyaltyLevelType.EMERALD -> emeraldHomeLoyaltyPrizesConfig()
        LoyaltyLevelType.RUBY -> rubyHomeLoyaltyPrizesConfig()
        LoyaltyLevelType.DIAMOND -> diamondHomeLoyaltyPrizesConfig()
        else -> null
    }

/**
 * Only this builder sets isInitial. Its defaults read prizeColors on every call.
 */
internal fun initialHomeLoyaltyPrizesConfig(
    text: String? = null,
    textColor: Int = prizeColors.initial,
    backgroundColor: Int = prizeColors.initialBg,
): HomeLoyaltyPrizesConfig = HomeLoyaltyPrizesConfig(
    text = text,
    textColor = textColor,
    backgroundColor = backgroundColor,
    isInitial = true,
)

internal fun sapphireHomeLoyaltyPrizesConfig(
    text: String? = null,
    textColor: Int = prizeColors.sapphire,
    backgroundColor: Int = prizeColors.sapphireBg,
): HomeLoyaltyPrizesConfig = HomeLoyaltyPrizesConfig(
    text = text,
    textColor = textColor,
    backgroundColor = backgroundColor,
)

internal fun emeraldHomeLoyaltyPrizesConfig(
    text: String? = null,
    textColor: Int = prizeColors.emerald,
    backgroundColor: Int = prizeColors.emeraldBg,
): HomeLoyaltyPrizesConfig = HomeLoyaltyPrizesConfig(
    text = text,
    textColor = textColor,
    backgroundColor = backgroundColor,
)

internal fun rubyHomeLoyaltyPrizesConfig(
    text: String? = null,
    textColor: Int = prizeColors.ruby,
    backgroundColor: Int = prizeColors.rubyBg,
): HomeLoyaltyPrizesConfig = HomeLoyaltyPrizesConfig(
    text = text,
    textColor = textColor,
    backgroundColor = backgroundColor,
)

internal fun diamondHomeLoyaltyPrizesConfig(
    text: String? = null,
    textColor: Int = prizeColors.diamond,
    backgroundColor: Int = prizeColors.diamondBg,
): HomeLoyaltyPrizesConfig = HomeLoyaltyPrizesConfig(
    text = text,
    textColor = textColor,
    backgroundColor = backgroundColor,
)

@Composable
internal fun getTagList(
    list: List<HomeLoyaltyPrizesConfig?>,
    modifier: Modifier,
): List<@Composable () -> Unit> = list.mapNotNull {
    // A null entry yields no lambda, so a list of [sapphire, null, ruby] gives two tags in their
    // original order.
    it?.let { config ->
        @Composable {
            PrizeTag(config, modifier)
        }
    }
}

/**
 * Returns the prize amount of the first level whose sequenceNumber matches, or null when no level
 * matches or that level has no prize.
 */
fun getNextPrizePoints(
    nextLevelSequenceNumber: Int,
    levels: List<LoyaltyLevel>,
): Long? =
    levels.find { it.sequenceNumber == nextLevelSequenceNumber }?.prize?.amount

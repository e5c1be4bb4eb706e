/*
 * Picks the tag drawn on a gift card from its CardTagType. A Discount shows its percentage in a
 * squared chip with feedback colors. A Loyalty shows its multiplier in a LoyaltyTag whose color
 * type follows isLoyaltyEnabled. None draws nothing.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.composables.chip.ChipDefaults
import com.ralvivel.consumer.composables.chip.SquaredChip
import com.ralvivel.consumer.giftcards.home.models.CardTagType
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTag
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTagColors

@Composable
fun PromoTag(
    modifier: Modifier = Modifier,
    tagType: CardTagType,
    isLoyaltyEnabled: Boolean = false
) {
    // The caller's modifier goes to whichever chip is drawn, so for None it is never applied.
    when (tagType) {
        is CardTagType.Discount -> SquaredChip(
            label = tagType.percentage,
            colors = ChipDefaults.feedbackColors,
            modifier = modifier
        )

        is CardTagType.Loyalty -> LoyaltyTag(
            title = tagType.multiplier,
            loyaltyChipTypeEnum = if (isLoyaltyEnabled) {
                // isLoyaltyEnabled defaults to false, so a Loyalty tag renders disabled unless the caller
                // opts in.
                LoyaltyTagColors.LoyaltyChipTypeEnum.ENABLED
            } else {
                LoyaltyTagColors.LoyaltyChipTypeEnum.DISABLED
            },
            modifier = modifier
        )

        CardTagType.None -> {
            // No tag is shown
        }
    }
}

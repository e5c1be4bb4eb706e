/*
 * Fetches discounts for a gift card list's shop ids in one repository call and returns card copies
 * carrying a loyalty label, a tag and a cleared loading flag. The fetch runs inside runCatching,
 * so a thrown error returns as a failed Result. applyDiscountLoadingError is the other path: it
 * clears tags and loading for chosen shop ids. Both private helpers count a loyalty multiplier
 * only above 100 and only for a profile in the loyalty program.
 */
package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.giftcards.home.models.CardTagType
import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import com.ralvivel.consumer.models.Money
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.api.models.Discount

/**
 * Manages discount and loyalty information for gift cards.
 *
 * Single Responsibility: Handle all discount-related operations
 * - Load discounts for stores
 * - Apply discounts to gift cards
 * - Calculate loyalty multipliers
 * - Create card tags
 */
class DiscountManager(
    private val giftCardsRepository: GiftCardsRepository,
    private val sessionVariables: SessionVariables
) {
    suspend fun loadAndApplyDiscounts(
        cards: List<GiftCardUi>
    ): Result<List<GiftCardUi>> = runCatching {
        // Empty shop ids are dropped, e.g. ["a", "", "b"] gives ["a", "b"]; cards with an empty id
        // later take the else branch.
        val shopIds = cards.mapNotNull { it.shopId.ifEmpty { null } }

        // With no usable ids, the repository call is skipped and every card's loading flag is just
        // cleared.
        if (shopIds.isEmpty()) {
            return@runCatching cards.map { card ->
                card.copy(isLoadingDiscount = false)
            }
        }

        val discountsList = giftCardsRepository.checkDiscountsForStores(shopIds).data

        // Create a map for quick lookup
        val discountsMap = discountsList.associateBy { it.shopId }

        cards.map { card ->
            if (card.shopId in shopIds) {
                // A shop absent from the response yields null, giving an empty multiplier and a
                // None tag.
                val discount = discountsMap[card.shopId]
                val loyaltyTier = discount?.loyalty?.multiplier

                card.copy(
                    loyaltyMultiplier = calculateLoyaltyMultiplier(loyaltyTier),
                    tagType = calculateTagType(discount),
                    isLoadingDiscount = false
                )
            } else {
                card.copy(isLoadingDiscount = false)
            }
        }
    }

    /**
     * Cards outside shopIds are returned unchanged, loading flag included.
     */
    fun applyDiscountLoadingError(
        cards: List<GiftCardUi>,
        shopIds: Set<String>
    ): List<GiftCardUi> {
        return cards.map { card ->
            if (card.shopId in shopIds) {
                card.copy(tagType = CardTagType.None, isLoadingDiscount = false)
            } else {
                card
            }
        }
    }

    /**
     * Returns "" unless the multiplier is strictly above 100 and the user is in the loyalty
     * program, so a multiplier of exactly 100 also gives "".
     */
    private fun calculateLoyaltyMultiplier(loyaltyTier: Long?): String {
        return loyaltyTier
            ?.takeIf { it > 100 && sessionVariables.profile.isUserInvolvedInLoyaltyProgram() }
            ?.let { multiplier ->
                "${Money(multiplier).toStringWithoutCurrency()}x"
            }
            .orEmpty()
    }

    private fun calculateTagType(discount: Discount?): CardTagType {
        val loyaltyTier = discount?.loyalty

        return when {
            // Loyalty is checked first, with the same test as calculateLoyaltyMultiplier, so a
            // card that qualifies for loyalty never shows a discount tag.
            sessionVariables.profile.isUserInvolvedInLoyaltyProgram() &&
            loyaltyTier != null && loyaltyTier.multiplier > 100 -> {
                CardTagType.Loyalty(
                    multiplier = "${Money(loyaltyTier.multiplier).toStringWithoutCurrency()}x"
                )
            }
            // A discount string such as "15" becomes "15%"; null, empty and "0" fall through to
            // None.
            discount?.discount.isNotNullOrEmpty() && discount?.discount != "0" -> {
                CardTagType.Discount(
                    percentage = "${discount?.discount}%"
                )
            }
            else -> CardTagType.None
        }
    }

    companion object {
        private const val LOYALTY_MULTIPLIER_THRESHOLD = 100L
        private const val ZERO_DISCOUNT = "0"
        private const val DEFAULT_PERCENTAGE_SUFFIX = "%"
    }
}

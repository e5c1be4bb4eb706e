/*
 * Maps loyalty service ids to display titles and icons, and flags the tier a user has reached.
 * Both lookups test the id by case-insensitive substring in a fixed order, so the first matching
 * keyword wins. An id that matches nothing gets an empty title or the default icon. The default
 * locale's country is read once, when the helper is built, and is used in the Amazon gift card
 * title. Tier marking changes the passed Tier objects in place rather than returning a new list.
 */
package com.ralvivel.shared.loyalty.ui.utils

import android.content.Context
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.loyalty.api.models.BudgetBonus
import java.util.Locale

class LoyaltyServiceHelper(val context: Context) {
    /**
     * This is captured at construction, so a later change of the default locale is not seen by
     * this instance.
     */
    private val country = Locale.getDefault().country

    /**
     * Order decides which branch wins for overlapping ids: AMAZON_GIFT_CARD is tested before
     * GIFT_CARDS, so "amazon_gift_cards" gets the Amazon title. SAVING has a title here but no
     * icon branch below, so its icon is the default one.
     */
    fun getServiceStringResById(id: String): String {
        return when {
            id.contains("MOBILE_TOP_UP", true) -> context.getString(R.string.generic_mobile_topups)
            id.contains("PAGO_PA", true) -> context.getString(R.string.services_pagopa_title)
            id.contains("SAVING", true) -> context.getString(R.string.services_saving_title)
            id.contains("ROAD_TAXES", true) -> context.getString(R.string.services_road_tax_title)
            id.contains("POSTAL_SLIP", true) -> context.getString(R.string.services_postal_slips_service_name)
            id.contains("DONATIONS", true) -> context.getString(R.string.services_donations_service_name)
            id.contains("AUTOMATIC_PAYMENTS", true) -> context.getString(R.string.services_preauthorized_payments_service_name)
            id.contains("CONSUMER_LOYALTY_CARD", true) -> context.getString(R.string.loyalty_cards_title)
            // The country code is lowercased before formatting, so "IT" is passed as "it".
            id.contains("AMAZON_GIFT_CARD", true) -> context.getString(R.string.amazon_gift_cards_title, country.lowercase())
            id.contains("GIFT_CARDS", true) -> context.getString(R.string.services_gift_cards_service_name)
            id.contains("FUNDRAISING", true) -> context.getString(R.string.group_collections_title)
            else -> ""
        }
    }

    fun getServiceIconById(id: String): ServiceItemIcon {
        return when {
            // GIFT_CARDS is tested first here, so an id containing "AMAZON_GIFT_CARDS" gets this
            // icon. "AMAZON_GIFT_CARD" on its own lacks the plural, so it reaches the Amazon
            // branch.
            id.contains("GIFT_CARDS", true) -> ServiceItemIcon(
                iconRes = R.drawable.ic_gift_cards,
                iconTint = R.color.icn_over_primary,
                bgTint = R.color.icn_creative_blue
            )

            id.contains("AMAZON_GIFT_CARD", true) -> ServiceItemIcon(
                iconRes = R.drawable.ic_gift_card_24,
                iconTint = R.color.amazon,
                bgTint = R.color.amazon_gift_card_bg
            )

            id.contains("PAGO_PA", true) -> ServiceItemIcon(
                iconRes = R.drawable.ic_pago_pa_40,
                iconTint = R.color.icn_over_primary,
                bgTint = R.color.pago_pa
            )

            // Branches that give no iconTint keep the ServiceItemIcon default tint.
            id.contains("MOBILE_TOP_UP", true) -> ServiceItemIcon(
                iconRes = R.drawable.ic_phone_topup_24,
                bgTint = R.color.icn_creative_orange
            )

            id.contains("ROAD_TAXES", true) -> ServiceItemIcon(
                iconRes = R.drawable.ic_road_tax_24,
                bgTint = R.color.icn_creative_orange
            )

            id.contains("POSTAL_SLIP", true) -> ServiceItemIcon(
                iconRes = R.drawable.ic_payment_slip_24,
                bgTint = R.color.icn_creative_blue
            )

            id.contains("CONSUMER_LOYALTY_CARD", true) -> ServiceItemIcon(
                iconRes = R.drawable.ic_fidelity_card_24,
                bgTint = R.color.icn_creative_lilac
            )

            id.contains("FUNDRAISING", true) -> ServiceItemIcon(
                iconRes = R.drawable.ic_group_collection_24,
                bgTint = R.color.icn_creative_yellow
            )

            id.contains("DONATIONS", true) -> ServiceItemIcon(
                iconRes = R.drawable.ic_reaction_love_24,
                bgTint = R.color.icn_creative_lilac
            )

            else -> ServiceItemIcon()
        }
    }

    // Marks only the highest tier whose lower threshold the user amount has reached.
    fun setUserPosition(tiers: List<BudgetBonus.Tier>, userAmount: Long) {
        // sortedBy puts null thresholds first and is stable, so among equal thresholds the tier
        // that comes later in the input wins lastOrNull. Example: with thresholds 0, 100 and 500,
        // userAmount 250 marks the 100 tier, and userAmount -5 marks no tier.
        val sortedTiers = tiers.sortedBy { it.lowerThreshold }
        val currentTier = sortedTiers
            .lastOrNull { tier ->
                val lowerThreshold = tier.lowerThreshold
                lowerThreshold != null && userAmount >= lowerThreshold
            }

        // Every tier is reset first, so a flag left from an earlier call cannot remain next to the
        // new one.
        tiers.forEach { it.youAreHere = false }
        currentTier?.youAreHere = true
    }

    /**
     * The defaults fill whatever a branch leaves out, and the instance built with no arguments is
     * the icon for unmatched ids.
     */
    data class ServiceItemIcon(
        val iconRes: Int = R.drawable.ic_services_tab_grey,
        val iconTint: Int = R.color.icn_over_neutral,
        val bgTint: Int = R.color.icn_creative_blue
    )
}

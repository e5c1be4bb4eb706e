/*
 * Extension members on Service that turn its type or id into UI data: a copy carrying a loyalty
 * label, an icon spec, a localized name and a launch Intent. withLoyaltyInfo returns a copy and
 * does not change the receiver. icon and getName switch on type, while getIntent switches on the
 * raw id string. The members share no state and can be called in any order, and each needs only
 * the Context passed to it.
 */
package com.ralvivel.shared.services.ui

import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.services.api.models.Service
import com.ralvivel.shared.services.ui.models.ServiceIcon
import java.util.UUID

/**
 * A null discount, or one whose multiplier is 100 or less, yields an empty loyaltyMultiplier. The
 * eligible and enabled flags are copied through unchanged.
 */
fun Service.withLoyaltyInfo(
    context: Context,
    discount: LoyaltyDiscountDto?,
    maxAmountForGiftCard: Long?,
    isEligible: Boolean,
    isEnabled: Boolean
): Service {
    // takeIf drops multipliers of 100 or below, so both 100 and 90 end at the empty-string
    // fallback after the Elvis operator.
    val discountLabel = discount?.multiplier
        ?.takeIf { it > 100 }
        ?.let {
            // The up-to prefix applies only to GIFT_CARDS when a cap is given and the multiplier
            // exceeds it. For example, multiplier 8000 with cap 5000 gives the prefix plus the
            // formatted 8000, while cap null or 9000 gives the plain formatted value.
            if (type == Service.Type.GIFT_CARDS && maxAmountForGiftCard != null && it > maxAmountForGiftCard) {
                val discountMoney = Money(it).toStringWithoutCurrency()
                "${context.getString(R.string.up_to_generic)} $discountMoney"
            } else {
                Money(it).toStringWithoutCurrency()
            }
        }
        ?: ""
    return copy(
        loyaltyMultiplier = discountLabel,
        isLoyaltyEligible = isEligible,
        isLoyaltyEnabled = isEnabled
    )
}

/**
 * Types without a branch fall back to ServiceIcon built from its default arguments, including
 * SAVING and AUTOMATIC_PAYMENTS, which getName does name. Branches that omit iconTint also take
 * that default.
 */
val Service.icon: ServiceIcon
    get() = when (this.type) {
        Service.Type.MOBILE_TOP_UP -> ServiceIcon(
            iconRes = R.drawable.ic_phone_topup_24,
            bgTint = R.color.icn_creative_orange
        )

        Service.Type.AMAZON_GIFT_CARD -> ServiceIcon(
            iconRes = R.drawable.ic_gift_card_24,
            iconTint = R.color.amazon,
            bgTint = R.color.amazon_gift_card_bg
        )

        Service.Type.DONATIONS -> ServiceIcon(
            iconRes = R.drawable.ic_reaction_love_24,
            bgTint = R.color.icn_creative_lilac
        )

        Service.Type.POSTAL_SLIP -> ServiceIcon(
            iconRes = R.drawable.ic_payment_slip_24,
            bgTint = R.color.icn_creative_blue
        )

        Service.Type.ROAD_TAXES -> ServiceIcon(
            iconRes = R.drawable.ic_road_tax_24,
            bgTint = R.color.icn_creative_orange
        )

        Service.Type.CONSUMER_LOYALTY_CARD -> ServiceIcon(
            iconRes = R.drawable.ic_fidelity_card_24,
            bgTint = R.color.icn_creative_lilac
        )

        Service.Type.GIFT_CARDS -> ServiceIcon(
            iconRes = R.drawable.ic_gift_cards,
            iconTint = R.color.icn_over_neutral,
            bgTint = R.color.icn_creative_blue
        )

        Service.Type.PAGO_PA -> ServiceIcon(
            iconRes = R.drawable.ic_pago_pa_40,
            iconTint = R.color.icn_over_primary,
            bgTint = R.color.pago_pa,
        )

        Service.Type.FUNDRAISING -> ServiceIcon(
            iconRes = R.drawable.ic_group_collection_24,
            bgTint = R.color.icn_creative_yellow
        )

        Service.Type.PAY_IN_3 -> ServiceIcon(
            iconRes = R.drawable.ic_bnpl_24,
            bgTint = R.color.icn_creative_lilac
        )

        else -> ServiceIcon()
    }

/**
 * Types not listed return an empty string instead of failing, unlike getIntent, which throws on an
 * unknown id.
 */
fun Service.getName(context: Context): String {
    return when (this.type) {
        Service.Type.MOBILE_TOP_UP -> context.getString(R.string.generic_mobile_topups)
        Service.Type.PAGO_PA -> context.getString(R.string.services_pagopa_title)
        Service.Type.SAVING -> context.getString(R.string.services_saving_title)
        Service.Type.ROAD_TAXES -> context.getString(R.string.services_road_tax_title)
        Service.Type.POSTAL_SLIP -> context.getString(R.string.services_postal_slips_service_name)
        Service.Type.DONATIONS -> context.getString(R.string.services_donations_service_name)
        Service.Type.AUTOMATIC_PAYMENTS -> context.getString(R.string.services_preauthorized_payments_service_name)
        Service.Type.CONSUMER_LOYALTY_CARD -> context.getString(R.string.loyalty_cards_title)
        // The country code is lowercased before it is passed as the format argument of the string
        // resource.
        Service.Type.AMAZON_GIFT_CARD -> context.getString(R.string.amazon_gift_cards_title, this.country.lowercase())
        Service.Type.GIFT_CARDS -> context.getString(R.string.services_gift_cards_service_name)
        Service.Type.FUNDRAISING -> context.getString(R.string.group_collections_title)
        Service.Type.PAY_IN_3 -> context.getString(R.string.bnpl_tab_pay_in_3)
        else -> ""
    }
}

fun Service.getIntent(ctx: Context): Intent {
    // Dispatch is on id, so country-suffixed ids such as POSTAL_SLIP__IT must match exactly. Any
    // other id, including another country suffix, throws IllegalStateException with the Service's
    // string form in the message.
    return when (this.id) {
        "AUTOMATIC_PAYMENTS" -> Junction(ctx).automaticPayments.home
        "CONSUMER_LOYALTY_CARD" -> Junction(ctx).loyaltyCards.home
        "POSTAL_SLIP__IT" -> Junction(ctx).postalSlips.home
        "ROAD_TAXES__IT" -> {
            // Each call builds a new Junction and, for road tax, a fresh random session UID, so
            // repeated calls get different session ids. FAST_PAY is always set to false.
            val intent = Junction(ctx).roadTax.home
            intent.putExtra("SESSION_UID", UUID.randomUUID().toString())
            intent.putExtra("FAST_PAY", false)
            intent
        }
        "MOBILE_TOP_UP__IT" -> Junction(ctx).mobileTopUps.home
        "SAVING" -> Junction(ctx).savings.home
        "DONATIONS" -> Junction(ctx).donations.home
        "GIFT_CARDS__IT" -> Junction(ctx).giftCards.amazon
        "AMAZON_GIFT_CARD__IT" -> Junction(ctx).giftCards.amazon
        "FUNDRAISING" -> Junction(ctx).fundraising.home
        "PAY_IN_3" -> Junction(ctx).bnpl.home
        else -> throw IllegalStateException("Cannot find intent for service: $this")
    }
}

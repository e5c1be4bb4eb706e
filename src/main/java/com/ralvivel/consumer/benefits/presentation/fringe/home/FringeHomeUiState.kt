/*
 * Holds one immutable snapshot of a benefits home screen, whose defaults describe an empty screen
 * that is not loading; new states are made with the data class copy.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.benefits.domain.models.GiftCardForBenefits
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import java.math.BigDecimal

/**
 * Each shopGiftCards entry pairs a gift card with an optional second one that may be null, and
 * totalBenefits starts at zero in EUR, built from the string "0.0" so the BigDecimal has scale
 * one.
 */
data class FringeHomeUiState(
    val totalBenefits: Money =
        Money(
            BigDecimal(0.0.toString()),
            "EUR",
        ),
    val preference: PrimaryWalletType? = null,
    val physicalStores: List<Affiliate> = emptyList(),
    val shopGiftCards: List<Pair<GiftCardForBenefits, GiftCardForBenefits?>> =
        emptyList(),
    val onlineBrands: List<Affiliate> = emptyList(),
    val activities: List<BenefitsActivity> = emptyList(),
    val selectedActivity: BenefitsActivity? = null,
    val isLoading: Boolean = false,
)

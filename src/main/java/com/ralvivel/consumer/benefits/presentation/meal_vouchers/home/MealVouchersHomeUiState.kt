/*
 * Immutable screen state for the meal vouchers home; defaults are a zero EUR total, no wallet
 * preference, no activities and not loading.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType

data class MealVouchersHomeUiState(
    val totalBenefits: Money = Money(0.0.toBigDecimal(), "EUR"),
    val preference: PrimaryWalletType? = null,
    val activities: List<BenefitsActivity> = listOf(),
    val isLoading: Boolean = false,
)

/*
 * Closed set of actions the meal vouchers home screen can request; being sealed, a when over it
 * can cover every case without an else branch.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType

sealed interface MealVouchersHomeEvent {
    data class NavigateToSetPreference(val defaultWallet: PrimaryWalletType) : MealVouchersHomeEvent
    data object NavigateToEditWalletPreference : MealVouchersHomeEvent
    data object NavigateToSeeAllActivities : MealVouchersHomeEvent
    data class OpenMealVouchersActivityDetails(val benefit: BenefitsActivity) : MealVouchersHomeEvent
    data object NavigateToInfo : MealVouchersHomeEvent
}

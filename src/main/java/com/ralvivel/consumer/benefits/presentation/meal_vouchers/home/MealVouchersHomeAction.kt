/*
 * User actions on the meal vouchers home screen, as a sealed set so a `when` over them can cover
 * every case.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity

sealed interface MealVouchersHomeAction {
    /**
     * Only this action carries data, and equality compares the selected activity.
     */
    data class MealVoucherActivitySelected(
        val benefit: BenefitsActivity,
    ) : MealVouchersHomeAction

    data object SeeAllActivitiesPressed : MealVouchersHomeAction

    data object SetPreferenceButtonPressed : MealVouchersHomeAction

    data object EditWalletPreferenceButtonPressed : MealVouchersHomeAction

    data object InfoNavButtonPressed : MealVouchersHomeAction
}

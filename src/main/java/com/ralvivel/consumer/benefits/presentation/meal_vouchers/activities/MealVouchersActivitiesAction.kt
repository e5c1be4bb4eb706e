/*
 * Closed set of user inputs for the meal-vouchers activities list, so an exhaustive when must
 * handle all four.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity

sealed interface MealVouchersActivitiesAction {
    data object Refresh : MealVouchersActivitiesAction
    data object LoadMore : MealVouchersActivitiesAction
    /**
     * Only this input carries data: the chosen activity.
     */
    data class ActivitySelected(val benefit: BenefitsActivity) : MealVouchersActivitiesAction
    data object InfoButtonPressed : MealVouchersActivitiesAction
}

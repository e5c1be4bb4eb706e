/*
 * Navigation and scroll effects for the activities screen, kept separate from its UI state; only
 * ShowMVDetails carries data.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity

sealed interface MealVouchersActivitiesEvent {
    data class ShowMVDetails(val benefit: BenefitsActivity) : MealVouchersActivitiesEvent
    data object NavigateToInfo : MealVouchersActivitiesEvent
    data object ScrollToTop : MealVouchersActivitiesEvent
}

/*
 * Lists the actions the fringe activities screen can send: choosing an activity, refreshing,
 * loading more and pressing the info button.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity

sealed interface FringeActivitiesAction {
    data class ActivitySelected(val benefit: BenefitsActivity) : FringeActivitiesAction

    data object Refresh : FringeActivitiesAction

    data object LoadMore : FringeActivitiesAction

    data object InfoButtonPressed : FringeActivitiesAction
}

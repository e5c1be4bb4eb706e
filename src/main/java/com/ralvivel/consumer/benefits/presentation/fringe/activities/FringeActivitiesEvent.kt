/*
 * Closed set of three one-off events, one carrying the chosen BenefitsActivity; because the
 * interface is sealed, a `when` over it must cover each case.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity

sealed interface FringeActivitiesEvent {
    data class ShowFringeDetails(val benefit: BenefitsActivity) : FringeActivitiesEvent
    data object NavigateToInfo : FringeActivitiesEvent
    data object ScrollToTop : FringeActivitiesEvent
}

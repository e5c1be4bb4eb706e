/*
 * One-off events for a residential address screen: close, focus with keyboard, navigate forward or
 * back, or show an error carrying a throwable.
 */
package com.ralvivel.consumer.signup.residentialaddress.model

import androidx.annotation.IdRes

sealed interface ResidentialAddressEvent {
    data object Close: ResidentialAddressEvent
    data object FocusAndShowKeyboard: ResidentialAddressEvent
    /**
     * destinationId must be an Android resource id; clearBackStack defaults to false unless set.
     */
    data class NavigateToNextStep(
        @param:IdRes val destinationId : Int,
        val clearBackStack: Boolean = false
    ): ResidentialAddressEvent
    data class NavigateBack(
        val isFromPeriodicReview: Boolean = false,
    ): ResidentialAddressEvent
    data class ShowErrorDialog(
        val throwable: Throwable
    ): ResidentialAddressEvent
}

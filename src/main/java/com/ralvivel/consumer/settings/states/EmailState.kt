/*
 * Sealed states for an email screen: loading, success, ShowFab or HideFab, profile data to show,
 * or an error carrying its Throwable.
 */
package com.ralvivel.consumer.settings.states

import com.ralvivel.customer.profile.ProfileFlow

sealed class EmailState {
    object Loading : EmailState()
    object Success : EmailState()
    object ShowFab : EmailState()
    object HideFab : EmailState()
    data class UpdateUI(val profileData: ProfileFlow.UiModel) : EmailState()
    data class Error(val error: Throwable) : EmailState()
}

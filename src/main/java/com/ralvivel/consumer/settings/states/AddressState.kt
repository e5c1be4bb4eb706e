/*
 * Sealed states for an address screen: loading, a visibility flag, profile data to show, success,
 * or an error carrying its Throwable.
 */
package com.ralvivel.consumer.settings.states

import com.ralvivel.customer.profile.ProfileFlow

sealed class AddressState {
    object Loading : AddressState()
    data class Updating(val isVisible: Boolean) : AddressState()
    data class UpdateUI(val profileData: ProfileFlow.UiModel) : AddressState()
    object Success : AddressState()
    data class Error(val error: Throwable) : AddressState()
}

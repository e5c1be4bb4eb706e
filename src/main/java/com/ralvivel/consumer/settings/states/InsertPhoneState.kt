/*
 * A sealed set of phone-insert states: Loading carries nothing, while each other case carries one
 * or two values, such as a country, profile data with a country code, an error or a visibility
 * flag.
 */
package com.ralvivel.consumer.settings.states

import com.ralvivel.customer.profile.ProfileFlow

sealed class InsertPhoneState {
    object Loading : InsertPhoneState()
    data class Country(val country: String) : InsertPhoneState()
    data class UpdateUI(val profileData: ProfileFlow.UiModel, val countryCode: String) : InsertPhoneState()
    data class Success(val country: String) : InsertPhoneState()
    data class Error(val error: Throwable) : InsertPhoneState()
    /**
     * Holds only a visibility flag.
     */
    data class Updating(val isVisible: Boolean) : InsertPhoneState()
}

/*
 * These states are an interface rather than a sealed type, so a when over them needs an else
 * branch. Object cases carry no data, and each data class carries a single value.
 */
package com.ralvivel.consumer.settings.states

import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.customer.utils.ProfileHelper

interface SettingsState {
    data object Idle : SettingsState
    data class ShowChatBox(val chatBoxSupported: Boolean) : SettingsState
    /**
     * The promo and top-up details default to null, so these states can be built with no
     * arguments.
     */
    data class SignupPromoCode(val promo: PromoSignupResponse? = null) : SettingsState
    data class UpdateIban(val topUpDetails: TopUpDetailsResponse? = null) : SettingsState
    data object PictureUpdating : SettingsState
    data object PictureError : SettingsState
    data class EnableInsufficientPayments(val value: Boolean) : SettingsState
    data class Fingerprint(val isEnabled: Boolean) : SettingsState
    data object Invite : SettingsState
    data class SetProfileData(val profileData: ProfileHelper) : SettingsState
    data class PictureUpdated(val imageUrl: String) : SettingsState
}

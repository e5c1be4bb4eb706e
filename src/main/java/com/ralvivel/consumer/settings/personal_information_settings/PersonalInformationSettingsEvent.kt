/*
 * Sealed set of one-off outputs for the screen: launching an Intent, cropping a picture by Uri,
 * opening a keyed info page or promo signup, or showing the periodic review dialog.
 */
package com.ralvivel.consumer.settings.personal_information_settings

import android.content.Intent
import android.net.Uri
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.settings.actions.PersonalInfoKey

sealed class PersonalInformationSettingsEvent {
    data class LaunchUpdateIntent(val intent: Intent) : PersonalInformationSettingsEvent()
    data class CropImage(val uri: Uri) : PersonalInformationSettingsEvent()
    data class NavigateToPersonalInfo(val key: PersonalInfoKey, val showPeriodicReviewDialog: Boolean) : PersonalInformationSettingsEvent()
    /**
     * The promo is nullable, so this navigation can carry no promo response.
     */
    data class NavigateToSignupPromoCode(val promo: PromoSignupResponse?) : PersonalInformationSettingsEvent()
    data object ShowPeriodicReviewDialog : PersonalInformationSettingsEvent()
}

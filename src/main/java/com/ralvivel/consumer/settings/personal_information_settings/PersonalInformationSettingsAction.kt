/*
 * Sealed set of inputs for the personal information settings screen: startup and refresh, the
 * profile photo flow from click through capture and crop, taps on a keyed info item, promo code
 * signup and dialog button clicks; a `when` over it can cover every case without an else branch.
 */
package com.ralvivel.consumer.settings.personal_information_settings

import android.net.Uri
import com.ralvivel.consumer.settings.DialogState
import com.ralvivel.consumer.settings.actions.PersonalInfoKey

sealed class PersonalInformationSettingsAction {
    data object Init : PersonalInformationSettingsAction()
    data object Refresh : PersonalInformationSettingsAction()
    data object OnPhotoClicked : PersonalInformationSettingsAction()
    data object OnPhotoCanceled : PersonalInformationSettingsAction()
    data class OnNewPictureCaptured(val isOk: Boolean) : PersonalInformationSettingsAction()
    /**
     * The uri is nullable, so a crop can arrive with no image.
     */
    data class OnImageCropped(val uri: Uri?) : PersonalInformationSettingsAction()

    data class OnPersonalInfoItemClicked(val key: PersonalInfoKey) : PersonalInformationSettingsAction()

    data object SignupPromoCode : PersonalInformationSettingsAction()

    data class OnDialogActionClicked(val dialog: DialogState) : PersonalInformationSettingsAction()
}

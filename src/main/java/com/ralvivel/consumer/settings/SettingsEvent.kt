/*
 * Defines the closed set of events the settings feature can emit: payload-free data objects, or
 * data classes carrying what a handler needs, such as a Uri, an Intent, a File or strings. Because
 * the interface is sealed, a when over SettingsEvent can be exhaustive without an else branch, and
 * adding an event makes such a when fail to compile until it is handled.
 */
package com.ralvivel.consumer.settings

import android.content.Intent
import android.net.Uri
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.settings.actions.SettingsKey
import java.io.File

sealed interface SettingsEvent {
    data class CropImage(val uri: Uri) : SettingsEvent
    data object DeleteAccount : SettingsEvent
    data object NavigateToQrCode : SettingsEvent
    data object NavigateToLink : SettingsEvent
    data object NavigateToPersonalIban : SettingsEvent
    data class SharePersonalIban(val personalIban: String) : SettingsEvent
    data object ShowPeriodicReviewDialog : SettingsEvent
    data object ShowShareInfoBs : SettingsEvent
    data object ShowBottomSheetPersonalIban : SettingsEvent
    data object HideBottomSheetPersonalIban : SettingsEvent
    data class ShowIbanSuccessToast(val message: String) : SettingsEvent
    data class ShowIbanResendToast(val title: String, val message: String) : SettingsEvent
    data class LaunchUpdateIntent(val intent: Intent) : SettingsEvent
    /**
     * The promo defaults to null, so this event can be sent with no PromoSignupResponse, and
     * handlers must accept a null promo.
     */
    data class NavigateToSignupPromoCode(val promo: PromoSignupResponse? = null) : SettingsEvent
    data class NavigateToSettingsItem(val key: SettingsKey) : SettingsEvent
    /**
     * The file name travels separately from the File, so the name a handler uses need not match
     * the file's own name.
     */
    data class NavigateToTermsAndConditions(val file: File, val fileName: String) : SettingsEvent
    data object NavigateToWelfareSettings : SettingsEvent
    data object NavigateToRalvivelPlus : SettingsEvent
    data class NavigateToContentCard(val url: String) : SettingsEvent
}

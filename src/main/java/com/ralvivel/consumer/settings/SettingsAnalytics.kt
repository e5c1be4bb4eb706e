/*
 * Turns settings-screen user actions into analytics events through the injected AnalyticsTracker,
 * and the class holds no state of its own. Most methods fire one named event in one of two ways:
 * fireEvent with a bare name, or with a params lambda that puts string or int values by key, or
 * fireEventWithData with an EventParams that carries origin page, target page, component name,
 * component value or outcome detail. Two methods use Braze instead. One stamps a custom attribute
 * on the current user, and the other fires a Braze event. Callers may use the methods in any
 * order.
 */
package com.ralvivel.consumer.settings

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.core.api.models.EventOutcomeDetail
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.TargetPage
import javax.inject.Inject

class SettingsAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker
) {
    fun trackProfilePictureTapped() {
        tracker.fireEvent("settings_profile_picture")
    }

    fun trackProfilePictureCaptured() {
        tracker.fireEvent(event = "profile_picture_update_capture")
    }

    fun trackProfilePictureCanceled() {
        tracker.fireEvent(event = "profile_picture_back")
    }

    fun trackMyCodeShareTapped() {
        tracker.fireEvent(event = "my_code_share_standard_link")
    }

    fun trackMyCodeShareCustomAmountTapped() {
        tracker.fireEvent(event = "my_code_share")
    }

    fun trackMyCodeSetCustomAmountTapped() {
        tracker.fireEvent(event = "my_code_share_custom_link")
    }

    fun trackMyCodeCancelCustomAmountTapped() {
        tracker.fireEvent(event = "my_code_cancel")
    }

    /**
     * Shared list-tap event: the origin and target pages let one event name cover every settings
     * row.
     */
    fun trackOnSettingsItemClicked(originPage: OriginPage, targetPage: TargetPage) {
        tracker.fireEventWithData(
            event = "settings_list_tap",
            data = EventParams(
                originPage = originPage,
                targetPage = targetPage
            )
        )
    }

    /**
     * The reason string is sent unchanged under the "reason" key, with no empty or length check
     * here.
     */
    fun deleteAccountStartProcess(reason: String) {
        tracker.fireEvent(
            event = "settings_account_deletion_start_process",
            params = { dataAttributes ->
                dataAttributes.putString("reason", reason)
            }
        )
    }

    fun trackNewsClicked() {
        tracker.fireEventWithData(
            event = "news_tap",
            data = EventParams(originPage = OriginPage.SETTINGS)
        )
    }

    fun trackAllNewsClicked() {
        tracker.fireEventWithData(
            event = "news_see_all",
            data = EventParams(originPage = OriginPage.SETTINGS)
        )
    }

    /**
     * Fires the same "settings_list_tap" event as trackOnSettingsItemClicked, exactly as if it
     * were called with SETTINGS and LIQUIDITY.
     */
    fun trackExtraCashback() {
        tracker.fireEventWithData(
            event = "settings_list_tap",
            data = EventParams(
                originPage = OriginPage.SETTINGS,
                targetPage = TargetPage.LIQUIDITY
            )
        )
    }

    fun trackSatistagSettingsAppears(originPage: OriginPage) {
        tracker.fireEventWithData(
            event = "satistag_settings_appears",
            data = EventParams(originPage = originPage)
        )
    }

    /**
     * The toggle state is sent as a number: true becomes componentValue 1 and false becomes 0.
     */
    fun trackSatistagDiscoverableToggle(originPage: OriginPage, isEnabled: Boolean) {
        tracker.fireEventWithData(
            event = "satistag_discoverable_toggle",
            data = EventParams(
                originPage = originPage,
                componentValue = if (isEnabled) 1 else 0
            )
        )
    }

    fun trackSatistagEdit(originPage: OriginPage) {
        tracker.fireEventWithData(
            event = "satistag_edit",
            data = EventParams(originPage = originPage)
        )
    }

    /**
     * The count goes through unchanged as componentValue, so zero or negative values are reported
     * exactly as given.
     */
    fun trackSatistagRemainingEditsAppears(remainingEdits: Int) {
        tracker.fireEventWithData(
            event = "satistag_remaining_edits_appears",
            data = EventParams(componentValue = remainingEdits)
        )
    }

    /**
     * The order of the when branches decides the outcome. Suggested wins over previous, so
     * isSuggested = true with isPrevious = true reports SUGGESTED. PERSONALIZED is reported only
     * when both flags are false.
     */
    fun trackSatistagEditConfirm(isSuggested: Boolean, isPrevious: Boolean) {
        tracker.fireEventWithData(
            event = "satistag_edit_confirm",
            data = EventParams(
                eventOutcomeDetail = when {
                    isSuggested -> EventOutcomeDetail.SUGGESTED
                    isPrevious -> EventOutcomeDetail.PREVIOUS
                    else -> EventOutcomeDetail.PERSONALIZED
                }
            )
        )
    }

    fun shareProfile() {
        tracker.fireEventWithData(
            event = "share_profile",
            data = EventParams(originPage = OriginPage.SETTINGS)
        )
    }

    fun sharePersonalQr() {
        tracker.fireEventWithData(
            event = "share_personal_qr",
            data = EventParams(originPage = OriginPage.SETTINGS)
        )
    }

    /**
     * Only the success result is tracked here, under the fixed identifier value "Ok".
     */
    fun trackIbanResultOk() {
        tracker.fireEvent(event = "iban_scan_result", params = {
            it.putString("identifier", "Ok")
        })
    }

    /**
     * Sets a Braze custom user attribute to the current time instead of firing an event. Because
     * of the ?. call, nothing is recorded when Braze has no current user.
     */
    fun trackTaxCodeInserted() {
        tracker.braze.currentUser?.setCustomUserAttributeToNow("post-signup_tax-code_inserted")
    }

    fun trackPersonalIbanTC() {
        tracker.fireEvent(event = "personal_iban_activation_tc")
    }

    fun trackSatistagCopy() {
        tracker.fireEvent(event = "satistag_copy")
    }

    /**
     * Writes origin_flow "settings" and the toggle as component_value 1 or 0 straight into the
     * params, not through EventParams.
     */
    fun trackBusinessUpAutomaticPreferenceToggle(isEnabled: Boolean) {
        tracker.fireEvent(
            event = "business_up_automatic_preference_toggle",
            params = {
                it.putString("origin_flow", "settings")
                it.putInt("component_value", if (isEnabled) 1 else 0)
            }
        )
    }

    fun trackPersonalIbanConfirmation() {
        tracker.fireEvent(event = "personal_iban_activation_confirmation")
    }

    fun trackPersonalIbanCancel() {
        tracker.fireEvent(event = "personal_iban_activation_cancel")
    }

    fun trackPersonalIbanShareIban() {
        tracker.fireEvent(event = "personal_iban_share_iban")
    }

    fun trackPersonalIbanShareInfo() {
        tracker.fireEvent(event = "personal_iban_share_info")
    }

    fun trackPersonalIbanInfoButton() {
        tracker.fireEvent(event = "personal_iban_info_button")
    }

    /**
     * componentName tells the copied items apart under the one event name.
     */
    fun trackPersonalIbanCopyInfo(componentName: ComponentName) {
        tracker.fireEventWithData(
            event = "personal_iban_copy_info",
            data = EventParams(componentName = componentName)
        )
    }

    fun trackPersonalIbanActivate() {
        tracker.fireEventWithData(
            event = "personal_iban_activate",
            data = EventParams(originPage = OriginPage.SETTINGS)
        )
    }

    /**
     * Goes to Braze through fireBrazeEvent instead of the general fireEvent path.
     */
    fun trackIbanInsertedPostSignup() {
        tracker.fireBrazeEvent("post-signup_iban_inserted")
    }
}

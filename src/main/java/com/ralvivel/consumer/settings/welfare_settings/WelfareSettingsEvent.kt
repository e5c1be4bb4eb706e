/*
 * One-shot signals the view model sends to the welfare settings screen: navigation requests,
 * opening the unlink sheet with its employers, and unlink outcomes, including an error carrying
 * string resource ids.
 */
package com.ralvivel.consumer.settings.welfare_settings

import com.ralvivel.shared.settings.api.models.WelfareEmployer

sealed class WelfareSettingsEvent {
    data object NavigateToPreferredWallet : WelfareSettingsEvent()
    data object NavigateToLinkWelfare : WelfareSettingsEvent()
    data class ShowUnlinkBottomSheet(val employers: List<WelfareEmployer>) : WelfareSettingsEvent()
    data object UnlinkSuccess : WelfareSettingsEvent()
    data class ShowPendingRequestsError(
        val titleRes: Int,
        val messageRes: Int
    ) : WelfareSettingsEvent()
    data object UnlinkError : WelfareSettingsEvent()
}

/*
 * Closed set of welfare settings actions; because the class is sealed, an exhaustive `when` over
 * it must handle every subtype, and only the two data classes carry a payload.
 */
package com.ralvivel.consumer.settings.welfare_settings

import com.ralvivel.shared.settings.api.models.WelfareEmployer

//`region` ACTIONS
sealed class WelfareSettingsAction {

    data object Init : WelfareSettingsAction()
    data object RefreshEmployers : WelfareSettingsAction()
    data object UnlinkWelfareClicked : WelfareSettingsAction()
    data object DismissUnlinkDialog : WelfareSettingsAction()
    data object NavigateToLinkWelfare : WelfareSettingsAction()
    data object NavigateToPreferredWallet : WelfareSettingsAction()
    /**
     * Holds the employer that the unlink confirmation applies to.
     */
    data class ConfirmUnlink(val employer: WelfareEmployer) : WelfareSettingsAction()
    data class ShowConfirmationDialog(val employer: WelfareEmployer) : WelfareSettingsAction()
}
//`endregion`

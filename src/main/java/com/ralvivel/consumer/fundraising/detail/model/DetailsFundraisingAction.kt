/*
 * Defines a closed set of actions, so a `when` over DetailsFundraisingAction can be exhaustive
 * without an else branch. Actions that carry no data are singleton data objects. Those that carry
 * data are data classes compared by value.
 */
package com.ralvivel.consumer.fundraising.detail.model

import com.ralvivel.consumer.composables.button.ShareMenuOption
import java.io.File

sealed interface DetailsFundraisingAction {
    data object TransactionEyeButtonPressed : DetailsFundraisingAction
    data object HeaderEyeButtonPressed : DetailsFundraisingAction
    /**
     * refreshProfile defaults to false, so Refresh() and Refresh(false) are equal.
     */
    data class Refresh(val refreshProfile: Boolean = false) : DetailsFundraisingAction

    data object HeaderEditButtonPressed : DetailsFundraisingAction
    data object HeaderShareButtonPressed : DetailsFundraisingAction
    data object AddMoneyButtonPressed : DetailsFundraisingAction
    data object WithdrawMoneyButtonPressed : DetailsFundraisingAction

    data class ShareMenuOptionPressed(val option: ShareMenuOption) : DetailsFundraisingAction
    data object ArchivePressed : DetailsFundraisingAction
    data object LoadMore : DetailsFundraisingAction

    data object BackPressed : DetailsFundraisingAction

    data class PdfFileGenerated(val file: File) : DetailsFundraisingAction
}

/*
 * Sealed set of inputs for a fund list: loading more, refreshing, archiving or sharing a chosen
 * fund, and reporting a generated PDF file.
 */
package com.ralvivel.consumer.fundraising.home.model

import com.ralvivel.consumer.composables.button.ShareMenuOption
import com.ralvivel.consumer.fundraising.model.UiFund
import java.io.File

sealed interface FundAction {
    data object LoadMore : FundAction
    data object Refresh : FundAction
    data class ArchiveFund(val fund: UiFund) : FundAction
    /**
     * Pairs the picked share option with the fund it applies to.
     */
    data class ShareOptionPressed(val option: ShareMenuOption, val selectedFund: UiFund) : FundAction
    data class PdfFileGenerated(val file: File) : FundAction
}

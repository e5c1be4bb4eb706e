/*
 * User actions: a download request for a chosen year, and commands to show or hide the bottom
 * sheet.
 */
package com.ralvivel.consumer.settings.documents.invest_average.models

sealed interface DocumentsAverageInvestAction {

    data class DownloadClicked(val year: Int) : DocumentsAverageInvestAction
    data object ShowBottomSheet : DocumentsAverageInvestAction
    data object HideBottomSheet : DocumentsAverageInvestAction

}

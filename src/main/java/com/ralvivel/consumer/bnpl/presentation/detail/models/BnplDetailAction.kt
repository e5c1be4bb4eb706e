/*
 * Defines the closed set of actions the detail screen can emit. Events without data are data
 * objects; the rest carry an origin or source string, a visibility flag, or a ProfileIban. A when
 * over it with no else branch must cover every case.
 */
package com.ralvivel.consumer.bnpl.presentation.detail.models

import com.ralvivel.shared.profile.api.models.ProfileIban

sealed interface BnplDetailAction {
    data object BackClicked : BnplDetailAction
    data class OnTopUpClicked(val origin: String) : BnplDetailAction
    data class OnDetailView(val origin: String) : BnplDetailAction
    data object LearnMoreClicked : BnplDetailAction
    data object ContactUsClicked : BnplDetailAction
    data object OnReceiptDownload : BnplDetailAction
    data object DownloadIban : BnplDetailAction
    data object IncreaseBudgetClicked : BnplDetailAction
    data class ConfirmChangeIban(val iban: ProfileIban) : BnplDetailAction
    data class IbanSelected(val iban: ProfileIban) : BnplDetailAction
    data object AddNewIbanClicked : BnplDetailAction
    data object DismissDialog : BnplDetailAction
    /**
     * One action both opens and closes the sheet, chosen by the flag.
     */
    data class ShowIbanBottomSheet(val show: Boolean) : BnplDetailAction
    data class ConfirmBottomSheetIbanClicked(val iban: ProfileIban) : BnplDetailAction
    data class SelectIbanChooserSource(val source: String) : BnplDetailAction
}

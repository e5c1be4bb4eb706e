/*
 * Holds the whole settings screen state as one immutable snapshot made up of per-section states.
 * The defaults describe an idle screen with no dialog, no snackbar and an empty version name.
 */
package com.ralvivel.consumer.settings

data class SettingsUIState(
    val header: HeaderUiState = HeaderUiState(),
    val news: NewsSectionUiState = NewsSectionUiState(),
    val contactUs: ContactUsSectionUiState = ContactUsSectionUiState(),
    val accountDetails: AccountDetailsSectionUiState = AccountDetailsSectionUiState(),
    val paymentsTopUp: PaymentsTopUpSectionUiState = PaymentsTopUpSectionUiState(),
    val settings: SettingsSectionUiState = SettingsSectionUiState(),
    val appVersionName: String = "",
    val activeDialog: DialogState = DialogState.None,
    val isLoading: Boolean = false,
    val showSnackBar: Boolean = false,
    val snackBarTitle: String = "",
    val snackBarDescription: String = "",
)

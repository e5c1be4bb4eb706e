/*
 * Renders the account details entry of the settings list as a spacing gap followed by the account
 * details section, built from the accountDetails part of the shared settings state. Item clicks go
 * straight to the caller's handler, while the pending-IBAN notice appears as a snackbar in the
 * caller's host state.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsUIState
import com.ralvivel.consumer.settings.actions.SettingsKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SettingsContentAccountDetailsItem(
    private val uiState: SettingsUIState,
    private val onSettingsItemClicked: (SettingsKey) -> Unit,
    private val scope: CoroutineScope,
    private val ibanPendingMessage: String,
    private val snackBarHostState: SnackbarHostState
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.spacing_4))
        )
        AccountDetailsSection(
            uiState = uiState.accountDetails,
            onSettingsItemClicked = onSettingsItemClicked,
            onShowIbanPendingSnackBar = {
                scope.launch {
                    snackBarHostState.showSnackbar(message = ibanPendingMessage)
                }
            }
        )
    }
}

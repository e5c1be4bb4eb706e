package com.ralvivel.consumer.settings.iban.add

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iban.IbanInputMaestroTags
import com.ralvivel.consumer.composables.iban.IbanInputScreen
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun AddIbanScreen(
    viewModel: AddIbanViewModel,
    onBackClick: () -> Unit,
    onContactClick: () -> Unit,
    onScanClick: () -> Unit,
    onPasteClick: () -> Unit,
    onFaqClick: () -> Unit,
    onSepaMandateFaqClick: () -> Unit,
    onSuccess: (isVerificationRequired: Boolean) -> Unit,
) {
    // Saveable so an open error dialog survives recreation, since the ShowError event is delivered
    // once and does not fire again.
    var showError by rememberSaveable { mutableStateOf(false) }
    // Navigation events reuse the same callbacks that are also passed straight to IbanInputScreen.
    // Either path reaches the same destination.
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            is AddIbanEvent.Success -> onSuccess(event.isVerificationInProgress)
            is AddIbanEvent.ShowError -> showError = true
            AddIbanEvent.NavigateToScan -> onScanClick()
            AddIbanEvent.NavigateToFaq -> onFaqClick()
            AddIbanEvent.NavigateToSepaMandate -> onSepaMandateFaqClick()
            AddIbanEvent.NavigateToContact -> onContactClick()
        }
    }

    // Both the OK button and dismissal clear the flag. A further ShowError while the dialog is
    // open just sets it true again, so only one dialog is shown.
    if (showError) {
        SatisDialog(
            title = stringResource(id = com.ralvivel.consumer.resources.R.string.error_generic_title),
            description = stringResource(id = com.ralvivel.consumer.resources.R.string.wall1_generic),
            primaryButtonText = stringResource(id = android.R.string.ok),
            onPrimaryButtonClicked = {
                showError = false
            },
            onDismissRequest = {
                showError = false
            },
        )
    }

    // Lifecycle-aware collection stops reading uiState while the screen is below STARTED. The save
    // button's loading and enabled flags come only from this state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The IBAN change callback is remembered per viewModel, so IbanInputScreen gets the same
    // lambda on every recomposition and a new one only when the viewModel instance changes.
    Scaffold(
        topBar = {
            StandardTopAppBar(
                navigationIcon = {
                    BackNavIconButton(onClick = onBackClick)
                },
                actions = {
                    SmallPrimaryStandardButton(
                        isLoading = uiState.isLoading,
                        isEnabled = uiState.enableSaveButton,
                        text = stringResource(id = com.ralvivel.consumer.resources.R.string.generic_next),
                        onClick = { viewModel.onUser(AddIbanAction.Add) },
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(
                                    id = com.ralvivel.consumer.resources.R.dimen.spacing_2,
                                ),
                            )
                            .maestroTag("generic_next"),
                    )
                },
            )
        },
        content = { paddingValues ->
            IbanInputScreen(
                modifier = Modifier.padding(paddingValues),
                state = uiState.toIbanInputState(),
                maestroTags = IbanInputMaestroTags(
                    infoConsentDialog = "signupprofile_iban_title_v2",
                    sepaInfoDialog = "signup_iban_learn_more",
                    screen = "signup_iban_title",
                    pasteBtn = "signup_iban_past_from_clipboard",
                    scanCard = "signup_scan_iban",
                    checkbox = "signup_iban_mandate_description",
                    sepaInfoBottomSheet = "signup_generic_help_button_title_format",
                ),
                onNewIbanUpdated = remember(viewModel) { { viewModel.onUser(AddIbanAction.NewIban(it)) } },
                onScanClick = onScanClick,
                onPasteClicked = onPasteClick,
                onLearnMoreClicked = onFaqClick,
                onSepaInfoClicked = onSepaMandateFaqClick,
                onContactClicked = onContactClick,
                shouldEnableScanIbanButton = true,
            )
        },
    )
}

@Preview
@Composable
private fun PreviewAddIbanScreen() {
    SatisTheme {
        AddIbanScreen(
            viewModel = AddIbanViewModel(),
            onBackClick = {},
            onScanClick = {},
            onPasteClick = {},
            onFaqClick = {},
            onSepaMandateFaqClick = {},
            onSuccess = {},
            onContactClick = {},
        )
    }
}

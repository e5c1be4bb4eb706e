/*
 * Hosts the add-IBAN flow: the activity builds the view model, registers a scan launcher and hands
 * navigation lambdas down to AddIbanScreen. User input travels up as AddIbanAction through
 * viewModel.onUser. The view model answers in two ways: with uiState, drawn by IbanInputScreen and
 * the Next button, and with one-off AddIbanEvents, which the screen maps back onto the activity's
 * lambdas. Scan results and clipboard text re-enter that same path as Scanned and NewIban actions.
 * On success the activity returns RESULT_OK with a flag saying whether verification is in
 * progress, then finishes.
 */
package com.ralvivel.consumer.settings.iban.add

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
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
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iban.IbanInputMaestroTags
import com.ralvivel.consumer.composables.iban.IbanInputScreen
import com.ralvivel.consumer.composables.iban.IbanInputState
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.extensions.getClipboardText
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

class AddIbanActivity : BaseActivity(true) {

    /**
     * The viewModels delegate creates this lazily on first access and keeps it across
     * configuration changes; the factory is given this activity's archExceptionHandler.
     */
    private val viewModel: AddIbanViewModel by viewModels {
        DefaultViewModelFactory(
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = AddIbanViewModel::class.java
        )
    }

    /**
     * Registered in a property initializer so it happens during construction, before the activity
     * is started, which registerForActivityResult requires.
     */
    private val ibanScanActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled or other results are ignored; an OK result without an "iban" extra still
            // sends Scanned with a null IBAN.
            if (it.resultCode == RESULT_OK) {
                viewModel.onUser(AddIbanAction.Scanned(newIban = it.data?.getStringExtra("iban")))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SatisTheme {
                // Each lambda keeps Android navigation in the activity, so the composable only
                // decides when to call it.
                AddIbanScreen(viewModel = viewModel,
                    onBackClick = { finish() },
                    onContactClick = { navigateToContact() },
                    onScanClick = { launchScan() },
                    onPasteClick = { pasteFromClipboard() },
                    onFaqClick = { navigateToFaq() },
                    onSepaMandateFaqClick = { navigateToSepaMandateFaq() },
                    onSuccess = { ibanVerificationInProgress ->
                        Intent().apply {
                            // Inside apply, this is the new Intent, while setResult and finish
                            // resolve to the activity; the caller receives RESULT_OK with this
                            // Boolean extra.
                            putExtra("IBAN_VERIFICATION_IN_PROGRESS", ibanVerificationInProgress)
                            setResult(RESULT_OK, this)
                            finish()
                        }
                    })
            }
        }
    }

    private fun navigateToContact() {
        startActivity(ContactUsActivity.newIntent(this, "SUPPORT_REQUEST"))
    }

    private fun launchScan() {
        // The result comes back through the ibanScanActivityResult callback above, not here.
        ibanScanActivityResult.launch(junction.scan.iban)
    }

    private fun pasteFromClipboard() {
        // When the clipboard yields no text, nothing is sent; otherwise the text is handled
        // exactly like typed input.
        getClipboardText()?.let { viewModel.onUser(AddIbanAction.NewIban(it)) }
    }

    private fun navigateToFaq() {
        // Both FAQ routes start the same detail intent and differ only in the UID extra.
        startActivity(junction.faqRouter.detail.apply {
            putExtra("UID", 12147643469981)
        })
    }

    private fun navigateToSepaMandateFaq() {
        startActivity(junction.faqRouter.detail.apply {
            putExtra("UID", 18373323363229)
        })
    }
}

/**
 * Renders the add-IBAN screen from the view model's uiState and reacts to its one-off events.
 * Navigation stays outside the composable, so the screen only calls the lambdas it is given.
 */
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
    // rememberSaveable keeps the dialog showing across recreation; the ShowError event is handled
    // once, so without this the error would vanish on rotation.
    var showError by rememberSaveable { mutableStateOf(false) }
    // Navigation events are routed to the same lambdas the UI's own clicks use, so a view-model
    // decision and a direct click end up in the same place.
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

    // Confirming and dismissing both reset the flag, so the dialog can reopen on the next
    // ShowError.
    if (showError) {
        SatisDialog(
            title = stringResource(id = com.ralvivel.consumer.resources.R.string.error_generic_title),
            description = stringResource(id = com.ralvivel.consumer.resources.R.string.wall1_generic),
            confirmationText = stringResource(id = android.R.string.ok),
            onConfirmation = {
                showError = false
            },
            onDismiss = {
                showError = false
            },
        )
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The Next button's loading and enabled flags come straight from uiState; a click only sends
    // Add, and any outcome arrives later as an event.
    Scaffold(
        topBar = {
            StandardTopAppBar(
                navigationIcon = {
                    BackNavIconButton(onClick = onBackClick)
                },
                actions = {
                    SmallPrimaryStandardButton(
                        loading = uiState.isLoading,
                        enabled = uiState.enableSaveButton,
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
                tags = IbanInputMaestroTags(
                    title = "signupprofile_iban_title_v2",
                    learnMoreText = "signup_iban_learn_more",
                    inputField = "signup_iban_title",
                    pasteChip = "signup_iban_past_from_clipboard",
                    scanChip = "signup_scan_iban",
                    mandateText = "signup_iban_mandate_description",
                    helpText = "signup_generic_help_button_title_format",
                ),
                onIbanChanged = remember(viewModel) { { viewModel.onUser(AddIbanAction.NewIban(it)) } },
                onScanClick = onScanClick,
                onPasteClick = onPasteClick,
                onFaqClick = onFaqClick,
                onSepaMandateClick = onSepaMandateFaqClick,
                onContactClick = onContactClick,
            )
        },
    )
}

@Preview
@Composable
private fun PreviewAddIbanScreen() {
    // The screen's layout with a sample IBAN and bank; every callback is empty, so typing or
    // confirming changes nothing. A view model needs the app's component, so none is made here.
    SatisTheme {
        // Unlike AddIbanScreen, the top bar has no Next action, and IbanInputScreen gets no tags.
        Scaffold(
            topBar = {
                StandardTopAppBar(navigationIcon = { BackNavIconButton(onClick = {}) })
            },
            content = { paddingValues ->
                IbanInputScreen(
                    modifier = Modifier.padding(paddingValues),
                    state = IbanInputState(
                        iban = "IT60X0542811101000000123456",
                        bankName = "Intesa Sanpaolo",
                    ),
                    onIbanChanged = {},
                    onScanClick = {},
                    onPasteClick = {},
                    onFaqClick = {},
                    onSepaMandateClick = {},
                    onContactClick = {},
                )
            },
        )
    }
}

/*
 * Hosts the signup IBAN entry screen in Compose. Typing, clipboard paste, scan results and button
 * taps are sent to NewIbanViewModel as NewIbanAction values through onUser. The view model's
 * uiState is mapped with toIbanInputState for rendering, and its events drive navigation, the scan
 * and FAQ activities, and an error dialog. Dagger injection in onAttach sets junction before
 * onCreateView builds the content that reads it.
 */
package com.ralvivel.consumer.signup.iban.new_iban

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iban.IbanInputMaestroTags
import com.ralvivel.consumer.composables.iban.IbanInputScreen
import com.ralvivel.consumer.composables.iban.IbanInputState
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallSecondaryStandardButton
import com.ralvivel.consumer.extensions.getClipboardText
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.iban.new_iban.models.NewIbanAction
import com.ralvivel.consumer.signup.iban.new_iban.models.NewIbanEvent
import com.ralvivel.consumer.signup.iban.new_iban.models.NewIbanState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

class NewIbanFragment : BaseFragment() {

    @Inject
    lateinit var junction: Junction

    /**
     * The view model is created lazily on first access. DefaultViewModelFactory receives
     * BaseFragment's archExceptionHandler as a function reference, along with the class to build.
     */
    private val viewModel: NewIbanViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, NewIbanViewModel::class.java)
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment reaches STARTED. Any result code other than RESULT_OK, such as a cancelled
     * scan, is dropped without notifying the view model.
     */
    private val ibanScanActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing "iban" extra becomes an empty string, which is still forwarded as
            // IbanScanned("") rather than being filtered out here.
            viewModel.onUser(NewIbanAction.IbanScanned(result.data?.getStringExtra("iban").orEmpty()))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context is cast to App, so this throws ClassCastException in any process
        // whose Application is not App. It runs after super.onAttach, before any view or event
        // handling.
        DaggerSignupComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content {
            SatisTheme {
                // rememberSaveable keeps the dialog's visibility across configuration changes, so
                // an error already shown reappears after rotation.
                val showErrorDialog = rememberSaveable { mutableStateOf(false) }
                CollectEventsWithLifecycle(viewModel.events) { event ->
                    when (event) {
                        is NewIbanEvent.ShowErrorDialog -> showErrorDialog.value = true
                        // setPopUpTo with the graph's start destination and inclusive = true
                        // clears the whole signup back stack, so back from the finish screen
                        // cannot return to this IBAN step.
                        NewIbanEvent.NavigateNext -> findNavController().navigate(
                            com.ralvivel.consumer.signup.R.id.action_newIbanFragment_to_signupProfileFinishFragment,
                            null,
                            NavOptions.Builder()
                                .setPopUpTo(findNavController().graph.startDestinationId, true)
                                .build()
                        )

                        is NewIbanEvent.NavigateToContact -> findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
                        is NewIbanEvent.NavigateToScan -> ibanScanActivityResult.launch(junction.scan.iban)
                        is NewIbanEvent.NavigateToSepaMandate -> startActivity(junction.faqRouter.detail.apply {
                            // The fixed value under "UID" picks which FAQ detail opens. The intent
                            // returned by junction.faqRouter.detail is modified with apply before
                            // it is started.
                            putExtra("UID", 18373323363229L)
                        })

                        is NewIbanEvent.NavigateToFaq -> startActivity(junction.faqRouter.detail.apply {
                            // This is the same FAQ detail intent as the SEPA mandate branch,
                            // differing only in the "UID" value it carries.
                            putExtra("UID", 12147643469981L)
                        })
                    }
                }
                // Dismissing and confirming have the same effect: both only hide the dialog and
                // send nothing to the view model.
                if (showErrorDialog.value) {
                    SatisDialog(
                        title = stringResource(R.string.error_generic_title),
                        description = stringResource(R.string.wall1_generic),
                        confirmationText = stringResource(android.R.string.ok),
                        onDismiss = {
                            showErrorDialog.value = false
                        },
                        onConfirmation = {
                            showErrorDialog.value = false
                        }
                    )
                }
                // This is re-read and re-mapped on every recomposition, so the top bar and the
                // input screen always render from the same snapshot of the view model's state.
                val uiState = viewModel.uiState
                    .collectAsStateWithLifecycle()
                    .value
                    .toIbanInputState()
                // Back navigation is disabled on this screen
                BackHandler {}
                // The top bar shows exactly one action. When showSkipButton is true it shows Skip,
                // which sends NewIbanAction.Skip. Otherwise it shows Next, whose spinner and
                // enabled state come from isLoading and enableSaveButton, and which sends
                // NewIbanAction.Save.
                Scaffold(
                    topBar = {
                        StandardTopAppBar(
                            actions = {
                                if (uiState.showSkipButton) {
                                    SmallSecondaryStandardButton(
                                        modifier = Modifier
                                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_2))
                                            .maestroTag("generic_skip_for_now"),
                                        text = stringResource(R.string.generic_skip_for_now),
                                        onClick = { viewModel.onUser(NewIbanAction.Skip) }
                                    )
                                } else {
                                    SmallPrimaryStandardButton(
                                        modifier = Modifier
                                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_2))
                                            .maestroTag("generic_next"),
                                        text = stringResource(R.string.generic_next),
                                        loading = uiState.isLoading,
                                        enabled = uiState.enableSaveButton,
                                        onClick = { viewModel.onUser(NewIbanAction.Save) }
                                    )
                                }
                            }
                        )
                    },
                    content = {
                        IbanInputScreen(
                            state = uiState,
                            onIbanChanged = { viewModel.onUser(NewIbanAction.IbanTextChanged(it)) },
                            onScanClick = { viewModel.onUser(NewIbanAction.ClickScan) },
                            onPasteClick = { pasteFromClipboard() },
                            onFaqClick = { viewModel.onUser(NewIbanAction.FaqClicked) },
                            onSepaMandateClick = { viewModel.onUser(NewIbanAction.SepaMandateFaqClicked) },
                            onContactClick = { viewModel.onUser(NewIbanAction.ContactClicked) },
                            modifier = Modifier.padding(it),
                            onHeaderLongClick = { viewModel.onUser(NewIbanAction.TitleLongClicked) },
                            tags = IbanInputMaestroTags(
                                title = "signupprofile_iban_title_v2",
                                learnMoreText = "signup_iban_learn_more",
                                inputField = "signup_iban_title",
                                pasteChip = "signup_iban_past_from_clipboard",
                                scanChip = "signup_scan_iban",
                                mandateText = "signup_iban_mandate_description",
                                helpText = "signup_generic_help_button_title_format"
                            )
                        )
                    }
                )
            }
        }

    /**
     * Pasted text goes through the same IbanTextChanged action as typing, so both reach the same
     * handling in the view model. A null clipboard result sends nothing.
     */
    private fun pasteFromClipboard() {
        requireContext().getClipboardText()
            ?.let { viewModel.onUser(NewIbanAction.IbanTextChanged(it)) }
    }

    @Preview(showBackground = true)
    @Composable
    private fun PreviewNewIbanContent() {
        SatisTheme {}
    }
}

/**
 * Copies the state field by field, except showSubtitle, which is always true here.
 */
internal fun NewIbanState.toIbanInputState(): IbanInputState =
  IbanInputState(
    isLoading = isLoading,
    showSubtitle = true,
    iban = iban,
    ibanMaxLength = ibanMaxLength,
    bankName = bankName,
    errorMessage = errorMessage,
    showCounter = showCounter,
    showSkipButton = showSkipIban,
    enableSaveButton = enableNextButton,
  )

// Preview of the IBAN input screen with placeholder state and no-op callbacks.
@Preview
@Composable
private fun NewIbanFragmentPreview() {
  // A static preview with a disabled Next button and a fixed state: a maximum length of 34 and the
  // error text "Test". onHeaderLongClick and tags are omitted, so IbanInputScreen uses its
  // defaults for them.
  Scaffold(
    topBar = {
      StandardTopAppBar(
        actions = {
          SmallPrimaryStandardButton(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_2)),
            text = stringResource(R.string.generic_next),
            enabled = false,
            onClick = {},
          )
        },
      )
    },
  ) { paddingValues ->
    IbanInputScreen(
      IbanInputState(ibanMaxLength = 34, errorMessage = "Test"),
      {},
      {},
      {},
      {},
      {},
      {},
      Modifier.padding(paddingValues),
    )
  }
}

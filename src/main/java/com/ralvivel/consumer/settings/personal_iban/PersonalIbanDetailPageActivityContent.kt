/*
 * Renders the personal IBAN detail screen and turns view model output into platform actions. It
 * reads uiState with lifecycle-aware collection and sends system back presses to the view model as
 * a BackPressed action. It also collects one-off events that open activities, finish the screen,
 * copy a field with snackbar feedback or share text. One SnackbarHostState is shared by the copy
 * handlers and the rendered content, so copy feedback appears in the screen's own snackbar host.
 */
package com.ralvivel.consumer.settings.personal_iban

import androidx.activity.compose.BackHandler
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.personal_iban.models.PersonalIbanDetailAction
import com.ralvivel.consumer.settings.personal_iban.models.PersonalIbanDetailEvent
import kotlinx.coroutines.launch

internal class PersonalIbanDetailPageActivityContent(
    private val activity: PersonalIbanDetailPageActivity,
) {
    @Composable
    operator fun invoke() {
        // The handlers below read uiState.value when an event arrives rather than a captured
        // snapshot, so copies and shares use the state current at that moment.
        val uiState = activity.viewModel.uiState.collectAsStateWithLifecycle()
        val context = LocalContext.current
        // The copy handlers launch into this scope, which is cancelled once this composable leaves
        // composition.
        val coroutineScope = rememberCoroutineScope()
        // Remembered so that one host survives recompositions; a fresh host on each pass would
        // drop any snackbar already showing.
        val snackBarHostState = remember { SnackbarHostState() }

        // Back does not close the screen here; the view model gets BackPressed, and finish() runs
        // only on a NavigateBack event.
        BackHandler {
            activity.viewModel.onUser(PersonalIbanDetailAction.BackPressed)
        }

        CollectEventsWithLifecycle(
            flow = activity.viewModel.events,
            onEvent = { event ->
                when (event) {
                    is PersonalIbanDetailEvent.NavigateToFaq -> {
                        // Each navigation event builds a new intent from the FAQ router's detail
                        // entry.
                        activity.startActivity(
                            activity.junction.faqRouter.detail.apply {
                                // The article to open travels under the "UID" key of the intent.
                                putExtra("UID", event.articleId)
                            },
                        )
                    }
                    // Each copy event pairs a label from string resources with the matching field
                    // of the current state, for example the IBAN label with uiState.value.iban.
                    PersonalIbanDetailEvent.CopyIban ->
                        coroutineScope.launch {
                            activity.copyToClipboardWithFeedback(
                                context = context,
                                snackBarHostState = snackBarHostState,
                                fieldLabel = context.getString(R.string.generic_iban),
                                value = uiState.value.iban,
                            )
                        }

                    PersonalIbanDetailEvent.CopyBic ->
                        coroutineScope.launch {
                            activity.copyToClipboardWithFeedback(
                                context = context,
                                snackBarHostState = snackBarHostState,
                                fieldLabel = context.getString(R.string.pi_home_bic),
                                value = uiState.value.bic,
                            )
                        }

                    PersonalIbanDetailEvent.CopyBeneficiary ->
                        coroutineScope.launch {
                            activity.copyToClipboardWithFeedback(
                                context = context,
                                snackBarHostState = snackBarHostState,
                                fieldLabel = context.getString(R.string.generic_beneficieares_title),
                                value = uiState.value.beneficiary,
                            )
                        }
                    PersonalIbanDetailEvent.CopyBankName ->
                        coroutineScope.launch {
                            activity.copyToClipboardWithFeedback(
                                context = context,
                                snackBarHostState = snackBarHostState,
                                fieldLabel = context.getString(R.string.pi_home_bank_name),
                                value = uiState.value.bankName,
                            )
                        }
                    // Ends the activity, so the screen closes only when the view model asks for
                    // it.
                    PersonalIbanDetailEvent.NavigateBack -> activity.finish()
                    // Shares only the IBAN string, unlike ShareInfo.
                    PersonalIbanDetailEvent.ShareIban ->
                        activity.shareText(
                            context = context,
                            text = uiState.value.iban,
                        )

                    // Shares one text that formatAllIbanInfo builds from the whole current state.
                    PersonalIbanDetailEvent.ShareInfo ->
                        activity.shareText(
                            context = context,
                            text = activity.formatAllIbanInfo(context, uiState.value),
                        )

                    is PersonalIbanDetailEvent.NavigateToTermsAndConditions ->
                        activity.startActivity(
                            ReceiptPdfReaderActivity.newIntent(
                                context = activity,
                                file = event.file,
                                name = event.fileName,
                            ),
                        )
                }
            },
        )

        // The content sends user input back through viewModel.onUser and shows snackbars from the
        // same host used by the copy handlers above.
        activity.PersonalIbanDetailContent(
            uiState = uiState.value,
            onAction = activity.viewModel::onUser,
            snackBarHostState = snackBarHostState,
        )
    }
}

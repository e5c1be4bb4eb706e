/*
 * Renders the BNPL settings screen for its activity by wiring the view model's state and one-shot
 * events to Compose UI. State from viewModel.uiState feeds the main content, an IBAN-change
 * confirmation dialog and an IBAN picker bottom sheet. Every user interaction, including system
 * back, goes back to the view model as a BnplSettingsAction through onUser. The view model
 * controls the dialog and sheet only by sending events that flip two saveable flags, and it drives
 * navigation: finishing with a result, opening the FAQ detail, or launching the add-IBAN flow.
 */
package com.ralvivel.consumer.settings.bnpl

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.bnpl.presentation.detail.BnplSelectIbanBottomSheet
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsAction
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsEvent
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsOptionsState

internal class BnplSettingsOptionActivityContent(
    private val activity: BnplSettingsOptionActivity,
) {

    @Composable
    operator fun invoke() {
        val uiState: BnplSettingsOptionsState by activity.viewModel.uiState.collectAsStateWithLifecycle()
        // Saveable, so an open sheet or dialog survives configuration changes. Only the events
        // below set these flags, so dismiss callbacks just report to the view model and the UI
        // stays shown until a Close or Hide event arrives.
        val openBottomSheet = rememberSaveable { mutableStateOf(false) }
        val showDialog = rememberSaveable { mutableStateOf(false) }
        // Passing true skips the partially expanded state, so the sheet opens fully.
        val sheetState = rememberModalBottomSheetState(true)

        // Back is not handled locally. The view model answers with NavigateBack, so leaving always
        // goes through the result-setting branch below. Keying on activity keeps one lambda across
        // recompositions.
        val onBack = remember(activity) { { activity.viewModel.onUser(BnplSettingsAction.BackClicked) } }
        BackHandler(onBack = onBack)

        CollectEventsWithLifecycle(activity.viewModel.events) { event ->
            when (event) {
                is BnplSettingsEvent.NavigateBack -> {
                    // The caller gets RESULT_OK on every NavigateBack, and the IS_IBAN_CHANGED
                    // boolean tells it whether an IBAN change happened.
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("IS_IBAN_CHANGED", event.isIbanChanged)
                        },
                    )
                    activity.finish()
                }
                BnplSettingsEvent.NavigateToInfo -> {
                    // Opens the FAQ detail screen with a fixed numeric "UID" extra attached.
                    activity.startActivity(
                        activity.junction.faqRouter.detail.apply {
                            putExtra(
                                "UID",
                                30087082215069,
                            )
                        },
                    )
                }
                BnplSettingsEvent.CloseBottomSheet -> openBottomSheet.value = false
                BnplSettingsEvent.ShowBottomSheet -> openBottomSheet.value = true
                BnplSettingsEvent.HideDialog -> showDialog.value = false
                BnplSettingsEvent.ShowDialog -> showDialog.value = true
                // The result of the add-IBAN screen is handled by the activity's launcher, not
                // here.
                BnplSettingsEvent.NavigateToAddIban -> activity.addIbanLauncher.launch(activity.junction.settings.addIban)
            }
        }

        if (showDialog.value) {
            SatisDialog(
                modifier = Modifier.maestroTag("error_generic_title"),
                title = stringResource(id = R.string.error_generic_title),
                description = stringResource(id = R.string.bnpl_change_iban_alert_message),
                confirmationText = stringResource(id = R.string.generic_confirm),
                dismissText = stringResource(id = R.string.generic_cancel),
                onDismiss = remember(activity) {
                    { activity.viewModel.onUser(BnplSettingsAction.DismissDialog) }
                },
                onConfirmation = remember(uiState, activity) {
                    {
                        // Confirming does nothing when no pending IBAN is held.
                        uiState.tmpIban?.let {
                            activity.viewModel.onUser(BnplSettingsAction.ConfirmChangeIban(it))
                        }
                    }
                },
            )
        }

        if (openBottomSheet.value) {
            StandardModalBottomSheet(
                sheetState = sheetState,
                onDismissRequest = remember(activity) { { activity.viewModel.onUser(BnplSettingsAction.DismissBottomSheet) } },
            ) {
                if (openBottomSheet.value) {
                    BnplSelectIbanBottomSheet(
                        ibans = uiState.ibanList,
                        selectedIban = uiState.ibanActive,
                        onConfirmClick = remember(activity) {
                            {
                                activity.viewModel.onUser(BnplSettingsAction.OnConfirmClick(it))
                            }
                        },
                        addNewIbanClick = remember(activity) { { activity.viewModel.onUser(BnplSettingsAction.AddNewIbanClicked) } },
                        dismiss = remember(activity) { { activity.viewModel.onUser(BnplSettingsAction.DismissBottomSheet) } },
                    )
                }
            }
        }

        // The remembered method reference gives the main content one callback per view model
        // instance.
        activity.BnplSettingsOptionContent(uiState, remember(activity.viewModel) { activity.viewModel::onUser })
    }
}

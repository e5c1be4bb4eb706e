/*
 * Builds the loyalty screen's Compose root as an extension on the modern fragment. It collects the
 * view model's UI state with lifecycle awareness and renders the content from it. It handles
 * one-off events by navigating or showing UI through the fragment. User actions flow back through
 * viewModel::onUser. A local flag controls the generic error dialog: the OnError event sets it,
 * and either dialog button clears it.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledUserEvent
import com.ralvivel.consumer.loyalty.ui.tutorial.LoyaltyTutorialBottomSheetFragment
import com.ralvivel.consumer.resources.R

import java.util.UUID

/**
 * Root of the modern screen: collects state and events and shows the error dialog.
 */
@Composable
internal fun LoyaltyEnabledUserFragmentModern.LoyaltyEnabledUserScreen(viewModel: LoyaltyEnabledUserViewModel) {
    val fragment = this
    // Held in remember so the dialog's visibility survives recomposition.
    val isUnableToRetrieveInformationDialogVisible = remember { mutableStateOf(false) }
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The handler is keyed on fragment and uiState. uiState is the State holder, so reading .value
    // inside the handler sees the state current when the event arrives.
    viewModel.events.CollectEventsWithLifecycle(
        onEvent = remember(fragment, uiState) {
            { event ->
                when (event) {
                    LoyaltyEnabledUserEvent.OnError ->
                        isUnableToRetrieveInformationDialogVisible.value = true

                    is LoyaltyEnabledUserEvent.NavigateToAllTransactions ->
                        fragment.startActivity(fragment.junction.loyalty.allTransactions)

                    LoyaltyEnabledUserEvent.Refresh -> {}

                    LoyaltyEnabledUserEvent.NavigateToSetBudget -> {
                        // Uses the fragment's setBudgetActivityResult launcher instead of
                        // startActivity, so a result can come back to the fragment.
                        fragment.setBudgetActivityResult.launch(fragment.junction.budget.setBudget)
                    }

                    // Does nothing if the fragment is no longer attached to an activity.
                    LoyaltyEnabledUserEvent.NavigateBack -> fragment.activity?.finish()

                    LoyaltyEnabledUserEvent.ShowTutorial -> {
                        // Opens in the child fragment manager with the earn-points image URLs. The
                        // callback maps EARN_POINTS to section 0 and any other tutorial type to 1,
                        // so EARN_POINTS tracks TrackUnderstoodTutorial(0).
                        LoyaltyTutorialBottomSheetFragment.show(
                            fragmentManager = fragment.childFragmentManager,
                            tutorialType = LoyaltyTutorialBottomSheetFragment.TutorialType.EARN_POINTS,
                            imageUrls = uiState.value.tutorialState.tutorialImagesHowToEarn,
                            ) { tutorialType ->
                            val section =
                                if (tutorialType == LoyaltyTutorialBottomSheetFragment.TutorialType.EARN_POINTS) {
                                    0
                                } else {
                                    1
                                }
                            viewModel.onUser(LoyaltyEnabledAction.TrackUnderstoodTutorial(section))
                        }
                    }

                    is LoyaltyEnabledUserEvent.NavigateToFaq -> {
                        // Passes the FAQ id as the UID extra on the detail intent.
                        val intent = fragment.junction.faqRouter
                            .detail
                            .putExtra("UID", event.faqId)
                        fragment.startActivity(intent)
                    }

                    is LoyaltyEnabledUserEvent.NavigateToService -> {
                        fragment.servicesLauncher.launch(
                            input = event.intent
                        )
                    }

                    LoyaltyEnabledUserEvent.NavigateToPagoPaScanner -> {
                        // Each launch gets a fresh random UUID as SESSION_UID.
                        val nextIntent = fragment.junction.pagoPa.scanner
                            .putExtra("SESSION_UID", UUID.randomUUID().toString())

                        fragment.startActivity(nextIntent)
                    }

                    LoyaltyEnabledUserEvent.NavigateToPagoPaTransactionsHistory -> {
                        // As with the scanner, each navigation gets a new SESSION_UID.
                        val nextIntent = fragment.junction.pagoPa.list
                            .putExtra("SESSION_UID", UUID.randomUUID().toString())

                        fragment.startActivity(nextIntent)
                    }
                }
            }
        }
    )

    // dispatch is remembered per viewModel, so the content receives the same callback reference
    // across recompositions.
    fragment.LoyaltyEnabledUserContentModern(
        state = uiState.value,
        dispatch = remember(viewModel) { viewModel::onUser }
    )

    if (isUnableToRetrieveInformationDialogVisible.value) {
        // Both dismiss and confirm only hide the dialog.
        SatisDialog(
            description = stringResource(R.string.error_generic),
            onDismiss = {
                isUnableToRetrieveInformationDialogVisible.value = false
            },
            onConfirmation = {
                isUnableToRetrieveInformationDialogVisible.value = false
            }
        )
    }
}

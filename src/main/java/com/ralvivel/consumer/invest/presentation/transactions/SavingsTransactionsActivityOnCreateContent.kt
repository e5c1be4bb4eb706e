/*
 * Builds the Compose content of the savings transactions screen from the activity's view model: it
 * collects the UI state and paged transactions, shows a transaction detail bottom sheet, and turns
 * one-shot view-model events into navigation. Whether the sheet is shown is a saveable boolean
 * that the ShowDetailTransaction event sets and that dismissal, back and grouped navigation clear.
 * Sheet buttons send user actions to the view model, which answers with events collected here, so
 * control runs from the sheet to the view model and back as events. The list itself is drawn last
 * by the activity's TransactionsContent.
 */
package com.ralvivel.consumer.invest.presentation.transactions

import androidx.activity.compose.BackHandler
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.invest.presentation.transactions.model.TransactionsEvent
import com.ralvivel.consumer.invest.presentation.transactions.model.TransactionsUserAction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.consumer.transactions.presentation.detail.saving.InvestmentTransactionBottomSheet

internal class SavingsTransactionsActivityOnCreateContent(
    private val activity: SavingsTransactionsActivity,
) {

    @Composable
    operator fun invoke() {
        val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
        val transactions = activity.viewModel.transactions.collectAsLazyPagingItems()
        val context = LocalContext.current

        // rememberSaveable keeps the flag through activity recreation, so an open sheet is shown
        // again after rotation if a transaction is still selected.
        val showTransactionDetailBottomSheet = rememberSaveable {
            mutableStateOf(false)
        }
        // skipPartiallyExpanded makes the sheet open fully rather than stopping at half height.
        val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Back closes the detail sheet when it is visible, otherwise leaves the screen
        val onBackClickOrGestureOnLoadingScreen = remember(
            bottomSheetState,
            showTransactionDetailBottomSheet,
            activity,
        ) {
            {
                // Tests the sheet's own state rather than the flag; clearing the flag removes the
                // sheet from composition on the next recomposition.
                if (bottomSheetState.isVisible) {
                    showTransactionDetailBottomSheet.value = false
                } else {
                    activity.finish()
                }
            }
        }

        BackHandler(onBack = onBackClickOrGestureOnLoadingScreen)

        // The sheet is composed only when a transaction is selected and the flag is true; a null
        // selection or a false flag leaves it out.
        uiState.selectedTransaction?.takeIf { showTransactionDetailBottomSheet.value }?.let { selectedTransaction ->
            val showLoadingButtonReceipt = uiState.showLoadingButtonReceipt
            val isRegularPlan = uiState.isRegularPlan
            // Remembering each callback keyed on its captured holder keeps the same lambda
            // instance across recompositions while that holder is unchanged.
            val onDismissRequest = remember(showTransactionDetailBottomSheet) {
                {
                    showTransactionDetailBottomSheet.value = false
                }
            }
            val onGroupedTransactionsButtonClick = remember(activity) {
                {
                    activity.viewModel.onUser(TransactionsUserAction.GroupedTransactionsClicked)
                }
            }
            val onReceiptButtonClick = remember(activity) {
                { detail: InvestTransactionDetail ->
                    activity.viewModel.onUser(TransactionsUserAction.ViewOrderConfirmationClicked(detail))
                }
            }
            val onLearnMoreLinkClick = remember(activity) {
                {
                    activity.viewModel.onUser(TransactionsUserAction.LearnMoreLinkClicked)
                }
            }
            val onOrderFailedClick = remember(activity) {
                {
                    activity.viewModel.onUser(TransactionsUserAction.OrderFailedClicked)
                }
            }

            InvestmentTransactionBottomSheet(
                sheetState = bottomSheetState,
                transaction = selectedTransaction,
                onDismiss = onDismissRequest,
                onSeeAllMultipleTransactionsClick = onGroupedTransactionsButtonClick,
                onViewOrderConfirmationClick = onReceiptButtonClick,
                onLearnMoreClick = onLearnMoreLinkClick,
                onOrderFailed = onOrderFailedClick,
                showLoadingButtonReceipt = showLoadingButtonReceipt,
                isRegularPlan = isRegularPlan,
            )
        }

        CollectEventsWithLifecycle(
            flow = activity.viewModel.events,
        ) { event ->
            when (event) {
                is TransactionsEvent.ShowDetailTransaction -> showTransactionDetailBottomSheet.value = true
                is TransactionsEvent.NavigateToGroupedTransactions -> {
                    // Closing the sheet before leaving means it is not shown again when the user
                    // returns to this screen.
                    showTransactionDetailBottomSheet.value = false
                    // Opens the savings transactions screen again in grouped mode; the transaction
                    // id comes from the current uiState and is null when nothing is selected.
                    val groupedTransactionsIntent = activity.junction.invest.savingsTransactions
                    groupedTransactionsIntent.putExtra("SAVING_ID", event.savingId)
                    groupedTransactionsIntent.putExtra("TRANSACTION_ID", uiState.selectedTransaction?.id)
                    groupedTransactionsIntent.putExtra(
                        "LOAD_GROUPED_TRANSACTIONS",
                        true,
                    )
                    activity.startActivity(groupedTransactionsIntent)
                }

                is TransactionsEvent.NavigateToOrderConfirmation -> {
                    // The receipt document goes to the PDF reader, with the file name added as a
                    // separate extra.
                    val pdfReaderIntent = ReceiptPdfReaderActivity.newIntent(context, event.document)
                    pdfReaderIntent.putExtra("EXTRA_FILE_NAME", event.fileName)
                    activity.startActivity(pdfReaderIntent)
                }

                // Both FAQ destinations use the same detail intent and differ only in the fixed
                // UID extra.
                TransactionsEvent.NavigateToOrderFailed -> {
                    val intent = activity.junction.faqRouter.detail
                    intent.putExtra("UID", 25794318876061L)
                    activity.startActivity(intent)
                }

                TransactionsEvent.NavigateToLearnMoreLink -> {
                    val intent = activity.junction.faqRouter.detail
                    intent.putExtra("UID", 25794068094749L)
                    activity.startActivity(intent)
                }
            }
        }

        // The list gets both the state and the paged items, and is emitted after the sheet and the
        // event collector.
        activity.TransactionsContent(uiState, transactions)
    }
}

/**
 * The transactions screen of the activity: its content, the detail sheet and the events.
 */
@Composable
internal fun SavingsTransactionsScreen(activity: SavingsTransactionsActivity) {
    // A new wrapper is built on each composition and invoked at once; it holds only the activity
    // reference, so all remembered state lives in the composition.
    SavingsTransactionsActivityOnCreateContent(activity)()
}

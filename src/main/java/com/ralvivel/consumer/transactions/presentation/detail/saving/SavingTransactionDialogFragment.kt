/*
 * Shows one investment transaction's detail in a Compose bottom sheet inside an expanded dialog,
 * and turns the view model's events into dismissal or navigation to other screens. Callers go
 * through the companion's show, which stores the transaction as JSON in the fragment arguments and
 * uses a fixed tag. Taps in the sheet become SavingTransactionAction values passed to
 * viewModel.onUser. The view model answers with uiState updates, which redraw the sheet, and with
 * SavingTransactionEvent values, which the when block maps to screens. Injection runs in onAttach,
 * before onCreateView first reads the lazy view model.
 */
package com.ralvivel.consumer.transactions.presentation.detail.saving

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.detail.saving.model.SavingTransactionAction
import com.ralvivel.consumer.transactions.presentation.detail.saving.model.SavingTransactionEvent
import com.ralvivel.customer.appbase.App
import java.io.File
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SavingTransactionDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Built lazily on first access; the factory gets the application, this fragment as owner and
     * archExceptionHandler as its error callback.
     */
    private val viewModel: SavingTransactionViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            SavingTransactionViewModel::class.java,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires a non-null host activity whose application context is an App;
        // otherwise it throws and the fragment is never injected.
        DaggerTransactionsComponent.factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opens the dialog fully expanded instead of at its peek height; the cast assumes the base
        // class builds a BottomSheetDialog.
        return super.onCreateDialog(savedInstanceState)
            .apply { (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return content {
            SatisTheme {
                // Collection pauses while the lifecycle is below STARTED, and each new state
                // triggers recomposition.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Skipping the half-open stop keeps the Compose sheet consistent with the dialog
                // forced to STATE_EXPANDED.
                val modalBottomSheetState = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true,
                )
                viewModel.events.CollectEventsWithLifecycle { event ->
                    when (event) {
                        SavingTransactionEvent.Dismiss -> dismiss()
                        SavingTransactionEvent.NavigateToFaq -> navigateToLearnMore()
                        // The event carries no data, so the transaction comes from the uiState
                        // read at this recomposition.
                        SavingTransactionEvent.NavigateToMultipleTransactions -> navigateToTransactions(
                            uiState.transaction,
                        )
                        is SavingTransactionEvent.NavigateToOrderConfirmation -> navigateToReceipt(
                            event.file,
                            event.fileName,
                        )
                        SavingTransactionEvent.NavigateToOrderFailed -> navigateToOrderFailed()
                        SavingTransactionEvent.NavigateToTaxFaq -> navigateToFaq()
                    }
                }
                // Every callback except onDismiss becomes a view model action, so the view model
                // decides what happens next; only dismissal acts directly.
                InvestmentTransactionBottomSheet(
                    sheetState = modalBottomSheetState,
                    transaction = uiState.transaction,
                    onDismiss = { dismiss() },
                    onSeeAllMultipleTransactionsClick = {
                        viewModel.onUser(SavingTransactionAction.MultipleTransactionsClicked)
                    },
                    onViewOrderConfirmationClick = { transaction ->
                        viewModel.onUser(SavingTransactionAction.ViewOrderConfirmationClicked(transaction))
                    },
                    onLearnMoreClick = { viewModel.onUser(SavingTransactionAction.LearnMoreClicked) },
                    onTaxFaqClick = { viewModel.onUser(SavingTransactionAction.TaxFaqClicked) },
                    onOrderFailed = { viewModel.onUser(SavingTransactionAction.OrderFailedClicked) },
                    onCapitalGainTaxClick = { viewModel.onUser(SavingTransactionAction.CapitalGainTaxClicked) },
                    isLoading = uiState.isLoading,
                    showLoadingButtonReceipt = uiState.isLoadingOrderConfirmation,
                )
            }
        }
    }

    /**
     * Opens the FAQ detail screen with a fixed article id in the "UID" extra; navigateToLearnMore
     * and navigateToFaq do the same with other ids.
     */
    private fun navigateToOrderFailed() {
        val intent = junction.faqRouter.detail
        intent.putExtra(
            "UID",
            25794318876061L,
        )
        startActivity(intent)
    }

    private fun navigateToLearnMore() {
        val intent = junction.faqRouter.detail
        intent.putExtra(
            "UID",
            25794068094749L,
        )
        startActivity(intent)
    }

    /**
     * Sends the transaction id and a flag asking the target to load grouped transactions rather
     * than a single one.
     */
    private fun navigateToTransactions(transactionDetail: InvestTransactionDetail) {
        val intent = junction.invest.savingsTransactions
        intent.putExtra("TRANSACTION_ID", transactionDetail.id)
        intent.putExtra("LOAD_GROUPED_TRANSACTIONS", true)
        startActivity(intent)
    }

    /**
     * The viewer gets the file through newIntent; the display name travels separately as
     * EXTRA_FILE_NAME.
     */
    private fun navigateToReceipt(file: File, fileName: String) {
        val context = requireContext()
        val intent = ReceiptPdfReaderActivity.newIntent(context, file)
        intent.putExtra("EXTRA_FILE_NAME", fileName)
        startActivity(intent)
    }

    private fun navigateToFaq() {
        val intent = junction.faqRouter.detail
        intent.putExtra(
            "UID",
            31369471443229L,
        )
        startActivity(intent)
    }

    companion object {

        /**
         * Used both to look up and to add the dialog, which is how show recognises a sheet that is
         * already open.
         */
        private const val TAG = "INVESTMENT_TRANSACTION_BOTTOM_SHEET"

        /**
         * Private, so arguments are only built through show; the transaction is stored as a JSON
         * string under "ARG_TRANSACTION", which requires InvestTransactionDetail to be
         * serializable with kotlinx.serialization.
         */
        private fun newInstance(transactionDetail: InvestTransactionDetail): SavingTransactionDialogFragment =
            SavingTransactionDialogFragment().apply {
                arguments = Bundle().string(
                    "ARG_TRANSACTION" to Json.encodeToString(
                        transactionDetail,
                    ),
                )
            }

        /**
         * If the manager already holds a fragment with TAG, the elvis branch is skipped and
         * nothing new is shown; otherwise a fresh instance is created and shown under TAG.
         */
        fun show(fragmentManager: FragmentManager, transactionDetail: InvestTransactionDetail) {
            fragmentManager.findFragmentByTag(TAG)
                ?: newInstance(transactionDetail).show(fragmentManager, TAG)
        }
    }
}

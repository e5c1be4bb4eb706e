/*
 * Shows one transaction as a Compose bottom sheet inside a dialog fragment. The public show call
 * is the entry point: it puts the Transaction into the fragment arguments, and the framework then
 * calls onAttach, which injects the navigator, then onCreateDialog and onCreateView. The view
 * passes that transaction to the view model and draws the sheet from its uiState. Button clicks
 * become actions sent through viewModel.onUser. One-off events coming back either share a PDF,
 * open the receipt reader, return a fragment result, or start other activities.
 */
package com.ralvivel.consumer.transactions.presentation.detail.bnpl

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.sendFileFromUri
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.model.BnplTransactionBottomSheetAction
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.model.BnplTransactionBottomSheetEvent
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.model.BnplTransactionState
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import java.io.File
import javax.inject.Inject

class BnplTransactionDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set in onAttach by the Dagger component. As a lateinit property, reading it earlier throws;
     * only the StoreDownloaded event uses it, to build the payment intent.
     */
    @Inject
    lateinit var storePaymentNavigator: StorePaymentNavigator

    /**
     * Scoped to this fragment through viewModels, so it outlives configuration changes while the
     * fragment lives. It is built by DefaultViewModelFactory from archExceptionHandler and the
     * view model class.
     */
    internal val viewModel: BnplTransactionViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            BnplTransactionViewModel::class.java
        )
    }

    /**
     * Read from the arguments that newInstance sets, so a copy the system recreates has it too; the
     * report-problem and store callbacks read it.
     */
    private val transaction by lazy { requireArguments().getSerializableSafe("ARG_TRANSACTION", Transaction::class.java)!! }

    /**
     * Injection runs after super.onAttach, so storePaymentNavigator is ready before onCreateView's
     * event handlers can use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the application context to be an App, otherwise the cast throws. The component
        // is created from the app's appComponent.
        DaggerTransactionsComponent.factory().create(
            (activity?.applicationContext as App).appComponent
        ).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class building a BottomSheetDialog; forcing STATE_EXPANDED
        // opens the sheet at full height rather than peeking.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            // With partial expansion skipped, the Compose sheet state moves only between expanded
            // and hidden.
            val skipPartiallyExpanded = true
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
            SatisTheme {
                // Lifecycle-aware collection, so each new BnplTransactionState recomposes this
                // block only while the view lifecycle is at least started.
                val uiState: BnplTransactionState by viewModel.uiState.collectAsStateWithLifecycle()
                // Events are one-shot signals, unlike uiState. Each branch runs once per emitted
                // event.
                CollectEventsWithLifecycle(viewModel.events) { event ->
                    when (event) {
                        is BnplTransactionBottomSheetEvent.ReceiptDownloaded -> {
                            // Shares the downloaded PDF first and then closes the sheet; the share
                            // intent is started from the fragment's context before dismissal.
                            shareFile(event.file)
                            dismiss()
                        }

                        is BnplTransactionBottomSheetEvent.ShowReceipt -> {
                            // Opens the receipt reader with the event's receipt and closes this
                            // sheet behind it.
                            startActivity(
                                ReceiptPdfReaderActivity.newIntent(
                                    requireContext(),
                                    event.receipt
                                )
                            )
                            dismiss()
                        }

                        is BnplTransactionBottomSheetEvent.TransactionCanceled -> {
                            // The caller listens under the key PAYMENT_CANCELLED and reads the
                            // cancelled transaction from the TRANSACTION entry.
                            val bundle = Bundle()
                            bundle.putSerializable("TRANSACTION", event.transaction)
                            setFragmentResult("PAYMENT_CANCELLED", bundle)
                            // dismissAllowingStateLoss still closes the sheet even if the host has
                            // already saved its state.
                            dismissAllowingStateLoss()
                        }

                        is BnplTransactionBottomSheetEvent.StoreDownloaded -> {
                            // Unlike the receipt branches, this one does not dismiss, so the sheet
                            // stays open under the payment screen.
                            requireActivity().startActivity(
                                storePaymentNavigator.getPaymentIntent(event.paymentInfo)
                            )
                        }

                        is BnplTransactionBottomSheetEvent.SplitPayment -> {
                            // Starts the activity from junction.contacts.split with the event's
                            // amount under the extra key amount; the sheet stays open.
                            requireActivity().startActivity(
                                junction.contacts.split.apply {
                                    putExtra("amount", event.amount)
                                },
                            )
                        }
                    }
                }

                // Nothing is drawn until the view model has filled uiState.transaction, so the
                // sheet first appears only after the InitTransaction action below takes effect.
                uiState.transaction?.let { bnplTransaction ->
                    BnplTransactionBottomSheet(
                        sheetState = sheetState,
                        transaction = bnplTransaction,
                        shareButtonIsLoading = uiState.shareIsLoading,
                        receiptButtonIsLoading = uiState.receiptIsLoading,
                        onDismiss = { dismiss() },
                        onShareClick = { viewModel.onUser(BnplTransactionBottomSheetAction.ShareButtonPressed) },
                        onDetailClick = {
                            uiState.settlementId?.let { settlementId ->
                                startActivity(
                                    junction.bnpl.home.apply {
                                        // The detail click does nothing when uiState.settlementId
                                        // is null. Otherwise it passes the id along with a fixed
                                        // origin tag.
                                        putExtra("SETTLEMENT_ID", settlementId)
                                        putExtra("detail_origin", "transaction_detail_bottomsheet")
                                    }
                                )
                            }
                        },
                        onReceiptClick = { viewModel.onUser(BnplTransactionBottomSheetAction.ShowReceiptPressed) },
                        onCancelClick = { viewModel.onUser(BnplTransactionBottomSheetAction.CancelTransaction) },
                        onReportProblem = {
                            requireActivity().startActivity(
                                ContactUsActivity.newIntent(
                                    requireActivity(),
                                    "PAYMENT",
                                    messageHint = getString(R.string.pay_shop_suggest_edit),
                                    messageHeader = "Store UUID: ${transaction.actor?.id}\nStore Name: ${transaction.actor?.name}\nTransaction id: ${transaction.id}",
                                    suggestions = resources.getStringArray(R.array.contact_us_suggestion_from_transaction_in_profile)
                                        .toCollection(ArrayList())
                                )
                            )
                        },
                        onSplitPayment = {
                            viewModel.onUser(BnplTransactionBottomSheetAction.SplitPayment)
                        },
                        onPayClick = {
                            transaction.actor?.id?.let {
                                // Sends DownloadStore only when the argument transaction has an
                                // actor id. The resulting StoreDownloaded event then opens the
                                // payment intent.
                                viewModel.onUser(
                                    BnplTransactionBottomSheetAction.DownloadStore(
                                        it
                                    )
                                )
                            }
                        }
                    )
                }
                // Sits in the composable body after the sheet, passing the argument transaction to
                // the view model; as part of that body it runs again on every recomposition of
                // this block.
                viewModel.onUser(BnplTransactionBottomSheetAction.InitTransaction(transaction))
            }
        }
    }

    /**
     * The authority is the package name plus .fileprovider, and it has to match a FileProvider
     * declared for the app. getUriForFile throws IllegalArgumentException if the file lies outside
     * that provider's configured paths.
     */
    private fun shareFile(file: File) {
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            file
        )
        // Hands the content URI on with the application/pdf type; sendFileFromUri is the project's
        // own extension.
        uri?.sendFileFromUri(requireContext(), "application/pdf")
    }

    companion object {
        /**
         * Both the fragment transaction tag and the duplicate check in show use this value.
         */
        private const val TAG = "BNPL_TRANSACTION_BOTTOM_FRAGMENT"

        /**
         * Private, so show is the only way to create the fragment and the ARG_TRANSACTION argument
         * is always present for the lazy transaction read.
         */
        private fun newInstance(transaction: Transaction) = BnplTransactionDialogFragment().also {
            it.arguments = Bundle().serializable("ARG_TRANSACTION" to transaction)
        }

        fun show(fragmentManager: FragmentManager, transaction: Transaction) {
            // Skips showing when a fragment with this TAG is already in the manager. For example,
            // a second tap while the sheet is open adds no second sheet.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(transaction).show(fragmentManager, TAG)
            }
        }
    }
}

/*
 * Connects a Compose bottom sheet to GiftCardPdfTransactionViewModel. Taps become actions sent
 * through onUser. The view model answers with uiState, which redraws the sheet, and with one-shot
 * events, which open a reader activity, open a custom tab, send a file or close the sheet. Dagger
 * injects the fragment in onAttach, before the view model is first read in onCreateView. show adds
 * the sheet under a fixed tag and checks that tag first, so an existing copy is not duplicated.
 */
package com.ralvivel.consumer.transactions.presentation.detail.gift_card

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.sendFileFromUri
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.pdfreader.presentation.ui.PdfReaderWithButtonsActivity
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionAction
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionEvent
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.giftcards.ui.models.GiftCardTransactionDetailUI

import kotlinx.serialization.json.Json

/**
 * Detail sheet of a gift card purchase: generates the card (a PDF shown in the reader, or a link),
 * shares it and shows the payment receipt. The transaction travels as JSON under ARG_TRANSACTION,
 * which GiftCardPdfTransactionViewModel reads.
 */
class GiftCardPdfTransactionDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Injection follows super.onAttach. The cast throws if the activity is null or its application
     * is not an App.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerTransactionsComponent.factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * The view model is created on first access and scoped to this fragment. The factory receives
     * the fragment's archExceptionHandler along with the class to build.
     */
    private val viewModel: GiftCardPdfTransactionViewModel by viewModels {
        DefaultViewModelFactory(
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = GiftCardPdfTransactionViewModel::class.java,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens fully expanded rather than at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            SatisTheme {
                // collectAsStateWithLifecycle stops collecting while the lifecycle is below
                // STARTED and picks up the latest value when it returns.
                val state by viewModel.uiState.collectAsStateWithLifecycle()

                // For ShareReceipt, the authority is the package name plus ".fileprovider". It
                // must match a FileProvider declared in the manifest, and the file must lie in one
                // of its configured paths, or getUriForFile throws IllegalArgumentException.
                CollectEventsWithLifecycle(viewModel.events) { event ->
                    when (event) {
                        is GiftCardPdfTransactionEvent.ReceiptGenerated -> startActivity(
                            PdfReaderWithButtonsActivity.newIntent(
                                context = requireContext(),
                                giftCardTransactionId = event.giftCardTransactionId,
                                receipt = event.receipt,
                            )
                        )

                        is GiftCardPdfTransactionEvent.LinkGenerated ->
                            requireContext().openUrlInCustomTab(event.url)

                        is GiftCardPdfTransactionEvent.ShareReceipt -> FileProvider.getUriForFile(
                            requireContext(),
                            "${requireContext().packageName}.fileprovider",
                            event.file,
                        ).sendFileFromUri(requireContext(), "application/pdf")

                        is GiftCardPdfTransactionEvent.DownloadReceiptSuccess -> startActivity(
                            ReceiptPdfReaderActivity.newIntent(requireContext(), event.receipt)
                        )

                        // Dismiss is matched by equality, not by type.
                        GiftCardPdfTransactionEvent.Dismiss -> dismiss()
                    }
                }

                // Each click lambda reads state.transaction when it runs, so the action carries
                // the transaction from the latest collected state.
                GiftCardTransactionBottomSheet(
                    transaction = state.transaction,
                    onGenerateGiftCardClick = {
                        viewModel.onUser(GiftCardPdfTransactionAction.GenerateGiftCardClicked(state.transaction))
                    },
                    onShareClick = {
                        viewModel.onUser(GiftCardPdfTransactionAction.ShareGiftCardClicked(state.transaction))
                    },
                    onPaymentReceiptClick = {
                        viewModel.onUser(GiftCardPdfTransactionAction.ShowReceiptGiftCardClicked(state.transaction))
                    },
                    isLoading = state.isLoading,
                    isLoadingGiftCardDetails = state.isLoadingGiftCardDetails,
                    isLoadingShare = state.isLoadingShare,
                    isLoadingReceipt = state.isLoadingReceipt,
                    isActivated = state.isActivated,
                    isExpired = state.isExpired,
                )
            }
        }
    }

    companion object {
        /**
         * The same tag is used to add the sheet and to find an existing copy.
         */
        private const val TAG = "GIFT_CARD_PDF_TRANSACTION_BOTTOM_SHEET"

        fun show(fragmentManager: FragmentManager, transaction: GiftCardTransactionDetailUI) {
            // The call does nothing when this manager already holds a fragment under TAG.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                GiftCardPdfTransactionDialogFragment().apply {
                    // The transaction is encoded with its kotlinx serializer into the arguments
                    // bundle, which the fragment keeps across recreation.
                    arguments = Bundle().string(
                        "ARG_TRANSACTION" to Json.encodeToString(GiftCardTransactionDetailUI.serializer(), transaction)
                    )
                }.show(fragmentManager, TAG)
            }
        }
    }
}

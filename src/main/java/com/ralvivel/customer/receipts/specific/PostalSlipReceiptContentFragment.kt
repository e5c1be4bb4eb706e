/*
 * Shows the receipt for a postal slip payment built from a Transaction passed in the arguments.
 * setupView asks the shared view model for the transaction detail, and onState renders each state
 * the model emits. SetTransactionData fills the view. A download success opens the PDF reader. An
 * added comment publishes a fragment result and closes the screen. The receipt, savings and note
 * buttons are added only for transactions in state "APPROVED". When the parent fragment implements
 * ReceiptContentListener, savings navigation is handed to it.
 */
package com.ralvivel.customer.receipts.specific

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.ralvivel.commons.getPlaceholderRes
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.generic.AddCommentOrNoteDialogFragment
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.ReceiptContentListener
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.utils.format
import timber.log.Timber
import com.ralvivel.consumer.resources.R as RD

class PostalSlipReceiptContentFragment : BaseReceiptFragment() {

    companion object {
        /**
         * Used as the fragment tag, which show checks so that a second copy is never stacked.
         */
        const val NAME: String = "POSTAL_SLIP_RECEIPT_FRAGMENT"
        private const val ARG_TRANSACTION: String = "ARG_TRANSACTION"

        /**
         * Stores the transaction as a serializable argument under ARG_TRANSACTION, the same key
         * the lazy transaction property reads back after recreation.
         */
        internal fun newInstance(transaction: Transaction): PostalSlipReceiptContentFragment {
            val fragment = PostalSlipReceiptContentFragment().apply {
                arguments = Bundle().serializable(
                    ARG_TRANSACTION to transaction,
                )
            }
            return fragment
        }

        fun show(
            fragmentManager: FragmentManager,
            transaction: Transaction,
        ) {
            // Adds the fragment only when none with tag NAME exists, so repeated calls while one
            // is shown do nothing.
            if (fragmentManager.findFragmentByTag(NAME) == null) {
                newInstance(transaction = transaction).show(fragmentManager, NAME)
            }
        }
    }

    /**
     * Resolved on first use. requireArguments throws if no arguments were set, and the !! throws
     * if the key holds no Transaction, so instances must come from newInstance.
     */
    private val transaction: Transaction by lazy {
        requireArguments().getSerializableSafe(ARG_TRANSACTION, Transaction::class.java)!!
    }

    /**
     * Stays null unless the parent fragment implements ReceiptContentListener.
     */
    private var receiptContentListener: ReceiptContentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is ReceiptContentListener) {
            receiptContentListener = parentFragment as ReceiptContentListener
        }
    }

    /**
     * Shows the loader and a generic slip icon until the view model answers GetTransactionDetail
     * with SetTransactionData, which hides the loader and replaces the image.
     */
    override fun setupView() {
        binding.loading.setVisible()
        binding.image.setImageResource(RD.drawable.ic_payment_slip_48)
        viewModel.onUser(ReceiptAction.GetTransactionDetail(transaction))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects view model state tied to the lifecycle, passing every emission to onState.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(viewState: ReceiptState) {
        when (viewState) {
            is ReceiptState.DownloadReceiptSuccess
            -> {
                // The replayedOnce flag stops a re-delivered success state from starting the PDF
                // reader again while the flag stays set.
                if (replayedOnce) return
                replayedOnce = true
                stopReceiptDownload()
                startActivity(
                    ReceiptPdfReaderActivity.newIntent(
                        requireContext(), viewState.receipt
                    )
                )
            }

            ReceiptState.DownloadReceiptFail
            -> {
                // A failure only stops the download indicator and shows nothing else.
                stopReceiptDownload()
            }

            is ReceiptState.CommentAddedToBackend -> {
                // Fills the comment views only when the backend returned text. The fragment result
                // below is sent either way.
                viewState.text?.let { comment ->
                    binding.reactionContainer.setVisible()
                    binding.commentText.text = comment
                    binding.commentText.setVisible()
                    binding.genericComment.setVisible()
                }

                // Sends the updated transaction and a comment-added flag under
                // "payment_reaction_added" to whoever listens for that key, then closes this
                // receipt.
                setFragmentResult(
                    "payment_reaction_added", Bundle().apply {
                        putSerializable("TRANSACTION", viewState.transaction)
                        putBoolean("is_payment_comment_added", true)
                    }
                )
                dismiss()
            }

            is ReceiptState.SetTransactionData -> {
                binding.loading.setGone()
                setTransactionData(viewState.transaction)
            }

            else -> {
                // Any other state is only logged.
                Timber.w("State $viewState not handled. ")
            }
        }
    }

    private fun setTransactionData(transaction: Transaction) {
        binding.title.text = transaction.actorName
        binding.image.loadImage(
            url = transaction.actor?.thumb,
            placeholder = transaction.getPlaceholderRes(),
            roundedImage = true
        )

        binding.amountValue.setGorgeousAmountLG(transaction.amountUnit, transaction.currency)
        // Set to null when the transaction has no date.
        binding.payMobileReceiptAmount.text =
            transaction.transactionDate?.format("d MMM yyyy - HH:mm")

        // The balance label and value are shown or hidden together, depending on whether a balance
        // after the transaction is known.
        val finalBalance = transaction.balanceAmountUnit
        if (finalBalance != null) {
            binding.apply {
                profileTransactionSingleBalance.visibility = View.VISIBLE
                balanceAfterTransactionValue.visibility = View.VISIBLE
                balanceAfterTransactionValue.setGorgeousAmountMD(
                    finalBalance,
                    transaction.currency
                )
            }
        } else {
            binding.apply {
                profileTransactionSingleBalance.visibility = View.GONE
                balanceAfterTransactionValue.visibility = View.GONE
            }
        }

        binding.status.setVisible()

        setStatus(transaction)

        binding.shareContainer.setVisible()
        // Receipt download and savings creation are offered only when the state string is exactly
        // "APPROVED".
        if (transaction.state == "APPROVED") {
            addTertiaryButton(
                Id.Receipt, getString(RD.string.generic_receipt)
            ) { onClickDownloadReceipt() }
            addTertiaryButton(
                Id.Split, getString(RD.string.receipt_create_savings)
            ) { onClickCreateSavings() }
        }

        // With no comments object, no comment views or buttons are touched. A non-empty list shows
        // only its first comment. An empty list on an approved transaction offers the leave-a-note
        // button instead.
        transaction.transactionComments?.data?.let { data ->
            if (data.isNotEmpty()) {
                binding.reactionContainer.setVisible()
                binding.commentText.setVisible()
                binding.genericComment.setVisible()
                binding.commentText.text = data[0].data
            } else if (transaction.state == "APPROVED") {
                addTertiaryButton(
                    Id.Comment, getString(RD.string.pay_leave_note)
                ) { onClickAddComment() }
            }
        }
    }

    // On a successful savings plan payment, closes this screen and opens the savings home.
    private val savingPlansPaymentActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result other than RESULT_OK leaves the current screen open.
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            activity?.finish()
            startActivity(Junction(requireContext()).savings.home)
        }

    override fun onClickCreateSavings() {
        super.onClickCreateSavings()
        // Navigation is delegated to the parent, so nothing happens if the parent does not
        // implement the listener.
        receiptContentListener?.goToMoneyInMonth(transaction)
    }

    override fun onClickAddComment() {
        super.onClickAddComment()
        requireContext().analytics.fireEvent("transaction_detail_add_comment")
        // Opens an empty note dialog on the parent's fragment manager. The entered text comes back
        // through onCommentOrNoteAdded.
        AddCommentOrNoteDialogFragment.newInstance(
            commentOrNote = AddCommentOrNoteDialogFragment.Companion.CommentOrNote.NOTE,
            currentComment = ""
        ).show(parentFragmentManager, "COMMENT")
    }

    override fun onCommentOrNoteAdded(text: String) {
        viewModel.onUser(
            ReceiptAction.AddComment(
                text = text, transaction = transaction
            )
        )
        // The text is sent to the view model even when blank. The comment button is hidden only
        // for non-blank text and stays visible otherwise.
        binding.getButton(Id.Comment)?.visibility = if (text.isBlank()) View.VISIBLE else View.GONE
    }

    override fun onClickDownloadReceipt() {
        super.onClickDownloadReceipt()
        // Requests the receipt, then shows download progress. Both DownloadReceiptSuccess and
        // DownloadReceiptFail in onState stop it again.
        viewModel.onUser(ReceiptAction.DownloadReceipt(transaction))
        startReceiptDownload()
    }

    override fun onClickShare() {
        super.onClickShare()
        // Both share actions fire the same analytics event and share the same payment image.
        requireContext().analytics.instagramPaymentShared()
        shareUtils.sharePaymentImage(requireContext(), transaction)
    }

    override fun onClickShareInstagram() {
        super.onClickShareInstagram()
        requireContext().analytics.instagramPaymentShared()
        shareUtils.sharePaymentImage(requireContext(), transaction)
    }
}

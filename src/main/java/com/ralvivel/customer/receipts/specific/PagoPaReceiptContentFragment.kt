/*
 * Shows the receipt for one PagoPa transaction in a dismissable fragment built on
 * BaseReceiptFragment. The transaction comes in through the arguments, and setupView shows a
 * loader and asks the view model for its details. The view model's state is collected from
 * onViewCreated, and the view is filled once SetTransactionData arrives. The buttons depend on the
 * state string: APPROVED adds receipt and savings buttons, while CANCELED or FAILED greys the
 * amount and adds a report button. User actions go back to the view model as ReceiptAction values,
 * and a saved comment is published as a fragment result before the fragment dismisses itself.
 */
package com.ralvivel.customer.receipts.specific

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.ralvivel.commons.getPlaceholderRes
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.generic.AddCommentOrNoteDialogFragment
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.ReceiptContentListener
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.utils.format
import timber.log.Timber

class PagoPaReceiptContentFragment : BaseReceiptFragment() {

    /**
     * Read lazily on first use, and the !! throws if the argument is missing. newInstance stores
     * the transaction under this same key.
     */
    private val transaction: Transaction by lazy {
        requireArguments().getSerializableSafe("ARG_TRANSACTION", Transaction::class.java)!!
    }

    /**
     * Stays null when the parent is not a ReceiptContentListener, and then creating savings does
     * nothing beyond the base call.
     */
    private var receiptContentListener: ReceiptContentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is ReceiptContentListener)
            receiptContentListener = parentFragment as ReceiptContentListener
    }

    /**
     * The loader stays visible until onState receives SetTransactionData and hides it.
     */
    override fun setupView() {
        binding.loading.setVisible()
        binding.image.setImageResource(R.drawable.ic_pagopa_48)
        viewModel.onUser(ReceiptAction.GetTransactionDetail(transaction))
    }

    /**
     * Fills the view from the transaction the view model delivered. The click handlers and
     * isCommentable still read the argument transaction.
     */
    private fun setTransactionData(transaction: Transaction) {
        setupPlusMinusSign(transaction)
        binding.apply {

            title.text = transaction.actorName
            image.loadImage(transaction.actor?.thumb, transaction.getPlaceholderRes(), true)

            amountValue.setGorgeousAmountLG(
                amount = transaction.amountUnit,
                currency = transaction.currency
            )

            // The balance row and its value are shown only when balanceAmountUnit is non-null, so
            // the 0L fallback below only ever fills a hidden view.
            profileTransactionSingleBalance.isVisible = transaction.balanceAmountUnit != null

            balanceAfterTransactionValue.setGorgeousAmountMD(
                amount = transaction.balanceAmountUnit ?: 0L,
                currency = transaction.currency
            )
            balanceAfterTransactionValue.isVisible = transaction.balanceAmountUnit != null

            // A null transactionDate leaves this text null.
            payMobileReceiptAmount.text = transaction.transactionDate?.format("d MMM yyyy - HH:mm")

            setStatus(transaction)
            status.setVisible()

            // The share row appears only when shareUtils allows it. Otherwise genericShare gets no
            // listener.
            if (shareUtils.showSharingOnInstagram(transaction)) {
                shareContainer.setVisible()
                tertiaryButtons.setVisible()

                genericShare.setOnClickListenerThrottle {
                    onClickShareInstagram()
                }
            }

            // Takes the first TEXT comment. When there is none, text is null and the comment text,
            // comment and reaction views are all hidden.
            val text = transaction.transactionComments?.data?.firstOrNull { it.type == CommentType.TEXT }?.data
            commentText.text = text
            commentText.isVisible = text.isNotNullOrEmpty()
            genericComment.isVisible = text.isNotNullOrEmpty()
            reactionContainer.isVisible = text.isNotNullOrEmpty()

            // The state is compared as a raw string, so any other value, in any case, adds neither
            // button.
            if (transaction.state == "APPROVED") {
                addTertiaryButton(
                    id = Id.Receipt,
                    buttonText = getString(R.string.generic_receipt),
                    onClick = {
                        onClickDownloadReceipt()
                    }
                )

                addTertiaryButton(
                    id = Id.Split,
                    buttonText = getString(R.string.receipt_create_savings),
                    onClick = {
                        onClickCreateSavings()
                    }
                )
            }

            if (isCommentable()) {
                addTertiaryButton(
                    id = Id.Comment,
                    buttonText = getString(R.string.pay_leave_note),
                    onClick = {
                        onClickAddComment()
                    }
                )
            }

            // This must run after setGorgeousAmountLG above, because it recolours the text that
            // call already wrote. Running it earlier would let that call overwrite the grey
            // colour.
            if (transaction.state in listOf("CANCELED", "FAILED")) {
                amountSign.setGone()
                amountValue.text = buildSpannedString {
                    color(ContextCompat.getColor(requireContext(), R.color.txt_copy_paragraph)) {
                        append(amountValue.text)
                    }
                }

                addPrimaryButton(
                    id = Id.Report,
                    buttonText = getString(R.string.store_detail_report_issue),
                    isRed = false,
                    onClick = {
                        onClickReportProblem()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to the lifecycle through the extension, so onState only touches the
        // binding while it exists.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: ReceiptState) {
        when (state) {
            is ReceiptState.DownloadReceiptSuccess -> {
                // The state may be delivered again, for example when collection restarts. Without
                // this flag the PDF reader would open a second time for the same download. Nothing
                // in this class resets it.
                if (!replayedOnce) {
                    replayedOnce = true
                    stopReceiptDownload()

                    val intent = ReceiptPdfReaderActivity.newIntent(requireContext(), state.receipt)
                    startActivity(intent)
                }
            }
            ReceiptState.DownloadReceiptFail -> {
                stopReceiptDownload()
            }
            is ReceiptState.SetTransactionData ->{
                binding.loading.setGone()
                setTransactionData(state.transaction)
            }
            is ReceiptState.CommentAddedToBackend -> {
                if (state.text.isNotNullOrEmpty())
                    binding.reactionContainer.setVisible()
                binding.commentText.text = state.text
                binding.commentText.isVisible = state.text.isNotNullOrEmpty()
                binding.genericComment.isVisible = state.text.isNotNullOrEmpty()
                // Hides the note button once a comment exists and shows it again if the text comes
                // back empty.
                binding.getButton(Id.Comment)?.isVisible = state.text.isNullOrEmpty()

                // Listeners for this key receive the updated transaction from the state together
                // with a flag saying a comment was added.
                setFragmentResult("payment_reaction_added", Bundle().apply {
                    putSerializable("TRANSACTION", state.transaction)
                    putBoolean("is_payment_comment_added", true)
                })
                // Dismisses only after the result is set, so the listener gets the result even
                // though this fragment closes.
                dismiss()
            }
            else -> Timber.w("State $state not handled. ")
        }
    }

    override fun onClickReportProblem() {
        super.onClickReportProblem()
        // When the fragment is detached the context is null, and neither the event nor the contact
        // screen is started.
        context?.let {
            it.analytics.fireEvent("pagopa_report_a_problem")

            // The header carries the payment id and state, and the reason and suggestion are fixed
            // to the canceled-payment case.
            startActivity(ContactUsActivity.newIntent(
                context = it,
                reason = "SUGGEST_CHANGE",
                messageHint = getString(R.string.pay_shop_suggest_edit),
                messageHeader = "PagoPa paymentItemId: ${transaction.id}\nPagoPa Status: ${transaction.state}",
                suggestions = arrayListOf(resources.getString(R.string.contact_us_suggestion_payment_canceled))
            ))
        }
    }

    override fun onClickCreateSavings() {
        super.onClickCreateSavings()

        receiptContentListener?.goToMoneyInMonth(transaction)
    }

    override fun onClickAddComment() {
        super.onClickAddComment()
        requireContext().analytics.fireEvent("transaction_detail_add_comment")

        // The dialog opens empty, and the entered text comes back through onCommentOrNoteAdded.
        AddCommentOrNoteDialogFragment.newInstance(
            commentOrNote = AddCommentOrNoteDialogFragment.Companion.CommentOrNote.NOTE,
            currentComment = ""
        ).show(parentFragmentManager, "COMMENT")
    }

    override fun onCommentOrNoteAdded(text: String) {
        // Uses the argument transaction, not the one later delivered by SetTransactionData.
        viewModel.onUser(ReceiptAction.AddComment(text, transaction))
    }

    /**
     * The spinner started here is stopped in onState by either DownloadReceiptSuccess or
     * DownloadReceiptFail.
     */
    override fun onClickDownloadReceipt() {
        super.onClickDownloadReceipt()
        viewModel.onUser(ReceiptAction.DownloadReceipt(transaction))
        startReceiptDownload()
    }

    override fun onClickShare() {
        super.onClickShare()
        requireContext().analytics.instagramPaymentShared()

        shareUtils.sharePaymentImage(
            context = requireContext(),
            transaction = transaction
        )
    }

    /**
     * Does the same work as onClickShare. Only this handler is attached to genericShare in
     * setTransactionData.
     */
    override fun onClickShareInstagram() {
        super.onClickShareInstagram()
        requireContext().analytics.instagramPaymentShared()

        shareUtils.sharePaymentImage(
            context = requireContext(),
            transaction = transaction
        )
    }

    /**
     * All four conditions must hold. For example, an APPROVED outgoing transaction with no
     * comments and supportsCommenting true is commentable. An "IN" transaction, or one that
     * already has a comment, is not.
     */
    private fun isCommentable() =
        transaction.transactionComments?.data.isNullOrEmpty() &&
                transaction.state == "APPROVED" &&
                transaction.operationDirection != "IN" &&
                transaction.supportsCommenting

    companion object {
        const val TAG = "PAGO_PA_RECEIPT_CONTENT_FRAGMENT"

        internal fun newInstance(transaction: Transaction): PagoPaReceiptContentFragment {
            return PagoPaReceiptContentFragment().apply {
                arguments = Bundle().serializable("ARG_TRANSACTION" to transaction)
            }
        }

        /**
         * The tag lookup keeps a second copy of this fragment from stacking on top of one that is
         * already shown.
         */
        fun show(fragmentManager: FragmentManager, transaction: Transaction) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(transaction).show(fragmentManager, TAG)
            }
        }
    }
}

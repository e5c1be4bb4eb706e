/*
 * Shows a receipt dialog for one savings-plan transaction and lets the user share it, leave a
 * comment or note, or open related fundraising screens. The companion's show creates the dialog
 * with the transaction in its arguments. setupView shows a loader and asks the view model for the
 * transaction detail. onState then receives SetTransactionData, which hides the loader and fills
 * the views and buttons. A comment typed in the dialog goes to the view model, and its
 * CommentAddedToBackend state shows the text, publishes a fragment result and dismisses.
 */
package com.ralvivel.customer.receipts.specific

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import com.ralvivel.commons.getPlaceholderRes
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.generic.AddCommentOrNoteDialogFragment
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.SavingPlanPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.ReceiptContentListener
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.utils.format

class SavingsReceiptFragment : BaseReceiptFragment() {

    companion object {

        private const val NAME = "PAYMENT_SAVINGS_RECEIPT_FRAGMENT"
        private const val ARG_TRANSACTION = "ARG_TRANSACTION"

        private fun newInstance(transaction: Transaction) = SavingsReceiptFragment().apply {
            arguments = Bundle().serializable(ARG_TRANSACTION to transaction)
        }

        fun show(fragmentManager: FragmentManager, transaction: Transaction) {
            // Skips the call when a fragment with this tag is already attached, so repeated calls
            // such as a double tap open only one receipt.
            if (fragmentManager.findFragmentByTag(NAME) == null) {
                newInstance(transaction).show(fragmentManager, NAME)
            }
        }
    }

    /**
     * Stays null unless the parent fragment implements ReceiptContentListener.
     */
    private var receiptContentListener: ReceiptContentListener? = null

    override fun onAttach(context: Context) {
        // The listener is set only when the parent fragment implements ReceiptContentListener;
        // otherwise it stays null.
        super.onAttach(context)
        (parentFragment as? ReceiptContentListener)?.also { receiptContentListener = it }
    }

    /**
     * Read on first access, so it needs the arguments set by newInstance; the !! throws if the
     * transaction is missing.
     */
    private val transaction by lazy { requireArguments().getSerializableSafe(ARG_TRANSACTION, Transaction::class.java)!! }

    override fun setupView() {
        // A placeholder icon and the loader stay visible until the SetTransactionData state
        // arrives.
        binding.loading.setVisible()
        binding.image.setImageResource(R.drawable.ic_savings_feature_48)
        viewModel.onUser(ReceiptAction.GetTransactionDetail(transaction))
    }

    @SuppressLint("SetTextI18n")
    private fun setTransactionData(transaction: Transaction) {
        val counterpart = transaction.actor
        // Null when there is no actor or its payload is not a SavingPlanPayload; then the
        // fundraising buttons are skipped and the comment button uses the comment label.
        val data = counterpart?.payload as? SavingPlanPayload

        // The actor thumbnail is preferred; otherwise the URL of the first profile picture is
        // used.
        binding.image.loadImage(counterpart?.thumb ?: counterpart?.profilePictures?.data?.firstOrNull()?.url, transaction.getPlaceholderRes(), true)
        binding.title.text = transaction.actorName
        setupPlusMinusSign(transaction)
        binding.amountValue.setGorgeousAmountLG(transaction.amountUnit, transaction.currency)
        binding.payMobileReceiptAmount.text = transaction.transactionDate?.format("d MMM yyyy - HH:mm")

        // The balance row is shown only when a balance amount exists and is hidden otherwise.
        transaction.balanceAmountUnit?.toLong()?.let {
            binding.profileTransactionSingleBalance.isVisible = true
            binding.balanceAfterTransactionValue.isVisible = true
            binding.balanceAfterTransactionValue.setGorgeousAmountLG(it, transaction.currency)
        } ?: run {
            binding.profileTransactionSingleBalance.isVisible = false
            binding.balanceAfterTransactionValue.isVisible = false
        }

        // A blank description leaves the description view as it was; this step only ever makes it
        // visible.
        if (transaction.description.isNotNullOrBlank()) {
            binding.description.text = transaction.description
            binding.description.setVisible()
        }

        // Decides whether the comment button is offered for an approved transaction
        var hasRatin = transaction.operationDirection == "OUT"
        binding.shareContainer.setVisible()
        binding.tertiaryButtons.setVisible()
        binding.genericShare.setOnClickListenerThrottle {
            onClickShareInstagram()
        }
        // Only the first comment is shown, and the comment views are hidden when its text is null
        // or empty.
        transaction.transactionComments?.data?.let { reactions ->
            if (reactions.isNotEmpty()) {
                reactions[0].data.let {
                    binding.commentText.text = it
                    binding.commentText.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.genericComment.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.reactionContainer.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
        // For fundraising plans, a user who does not own the plan gets "add money again", and the
        // owner gets "open collection" and also becomes eligible for the comment button.
        if (data?.savingPlanType == "FUNDRAISING") {
            // If no profile is loaded its id is null, so this counts as not the owner unless the
            // owner uid is also null.
            if ((profileRepository.profileState.value?.id == data?.savingPlanOwnerUid).not()) {
                addPrimaryButton(
                    Id.AddMoneyAgain,
                    getString(R.string.group_collections_transaction_add_money_button),
                    false,
                ) {
                    requireContext().getAnalytics().fireEvent("add_money_again")
                    val paymentType = PaymentType.GroupCollection
                    // Builds a DEPOSIT payment for the group-collection flow, which the payment
                    // screen reads from the PAYMENT_INFO extra.
                    val paymentInfo = viewModel.getPaymentInfo(transaction, "DEPOSIT", paymentType)

                    startActivity(
                        junction.fundraising.payment.apply {
                            putExtra("PAYMENT_INFO", paymentInfo)
                        }
                    )

                    dismiss()
                }
            } else {
                addPrimaryButton(
                    Id.GoToMyGroupCollection,
                    getString(R.string.group_collections_transaction_open_collection_button),
                    false,
                ) {
                    requireContext().getAnalytics().fireEvent("go_to_group_collection")
                    // The actor type and plan type are checked again at click time; if they don't
                    // match or the actor id is null, the click does nothing and the dialog stays
                    // open.
                    if (transaction.actor?.type == "SAVING_PLAN" &&
                        (transaction.actor?.payload as? SavingPlanPayload)?.savingPlanType == "FUNDRAISING"
                    ) {
                        transaction.actor?.id?.let {
                            startActivity(
                                junction.fundraising.detail
                                    .apply {
                                        putExtra("FUND_ID", it)
                                    }
                            )
                            dismiss()
                        }
                    }
                }
                hasRatin = true
            }
        }

        // Example: an approved OUT transaction with no comments gets the comment button, while an
        // approved IN transaction that isn't a fundraising plan owned by the user does not.
        if (transaction.state == "APPROVED" && hasRatin) {
            // An existing comment hides the button. This return only skips the button because it
            // is the last step.
            if (!transaction.transactionComments?.data.isNullOrEmpty()) return

            // SAVING_PLAN plans get the "leave a note" label and all other types get "leave a
            // comment".
            addTertiaryButton(
                Id.Comment,
                getString(if (data?.savingPlanType == "SAVING_PLAN") R.string.pay_leave_note else R.string.pay_leave_comment),
            ) {
                onClickAddComment()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state is collected with the view lifecycle, so updates reach onState only while the
        // view exists.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: ReceiptState) {
        when (state) {
            is ReceiptState.CommentAddedToBackend -> {
                // A null text skips the view update, but the result is still sent and the dialog
                // still closes.
                state.text?.let {
                    binding.reactionContainer.setVisible()
                    binding.commentText.text = it
                    binding.commentText.setVisible()
                    binding.genericComment.setVisible()
                }
                // Listeners of "payment_reaction_added" receive the updated transaction and a flag
                // saying a comment was added.
                setFragmentResult(
                    "payment_reaction_added",
                    Bundle().apply {
                        putSerializable("TRANSACTION", state.transaction)
                        putBoolean("is_payment_comment_added", true)
                    },
                )
                dismiss()
            }

            is ReceiptState.SetTransactionData -> {
                binding.loading.setGone()
                setTransactionData(state.transaction)
            }
            else -> Unit
        }
    }

    override fun onClickAddComment() {
        super.onClickAddComment()
        requireContext().getAnalytics().fireEvent("transaction_detail_add_comment")
        // The dialog opens in NOTE mode with empty starting text, whatever the plan type, and is
        // shown on the parent's fragment manager.
        AddCommentOrNoteDialogFragment.newInstance(AddCommentOrNoteDialogFragment.Companion.CommentOrNote.NOTE, "").show(parentFragmentManager, "COMMENT")
    }

    override fun onCommentOrNoteAdded(text: String) {
        // The confirmed save comes back later as CommentAddedToBackend.
        viewModel.onUser(ReceiptAction.AddComment(text, transaction))

        // The comment button is hidden once a non-blank text is submitted and shown again for
        // blank text.
        binding.getButton(Id.Comment)?.visibility = if (text.isBlank()) View.VISIBLE else View.GONE
    }

    override fun onClickShare() {
        super.onClickShare()
        requireContext().getAnalytics().instagramPaymentShared()
        // Both share entry points fire the same analytics event and share the same payment image.
        shareUtils.sharePaymentImage(requireContext(), transaction)
    }

    override fun onClickShareInstagram() {
        super.onClickShareInstagram()
        requireContext().getAnalytics().instagramPaymentShared()
        shareUtils.sharePaymentImage(requireContext(), transaction)
    }
}

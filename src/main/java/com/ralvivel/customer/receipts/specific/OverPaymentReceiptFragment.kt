/*
 * Shows a receipt for one transaction that arrives as a fragment argument. setupView shows a
 * loader and asks the view model for details, and onState, collecting the view model's state,
 * hides the loader and fills the views when SetTransactionData arrives. The comment area is filled
 * from the transaction's own comments, not from a default text, and the reaction container is
 * hidden when a comment exists. newInstance stores the transaction under the key the lazy property
 * reads, and show adds the fragment only when no fragment holds the tag NAME.
 */
package com.ralvivel.customer.receipts.specific

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralvivel.commons.getPlaceholderRes
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.format
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.ReceiptContentListener
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import androidx.fragment.app.FragmentManager
import timber.log.Timber
import com.ralvivel.consumer.resources.R

class OverPaymentReceiptFragment : BaseReceiptFragment() {

    /**
     * Stays null unless the parent fragment implements ReceiptContentListener.
     */
    private var receiptContentListener: ReceiptContentListener? = null

    private val transaction by lazy {
        // Throws on first access if the argument is missing, so instances must come from
        // newInstance.
        requireArguments().getSerializableSafe("ARG_TRANSACTION", Transaction::class.java)!!
    }

    override fun setupView() {
        binding.loading.setVisible()
        binding.image.setImageResource(R.drawable.ic_arrow_right_left_48)
        // The request's result reaches the views only through onState, which is collected from
        // onViewCreated.
        viewModel.onUser(ReceiptAction.GetTransactionDetail(transaction))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (val fragment = parentFragment) {
            is ReceiptContentListener -> receiptContentListener = fragment
        }
    }

    private fun setTransactionData(transaction: Transaction) {
        binding.title.text = transaction.actorName
        binding.image.loadImage(transaction.actor?.thumb, getPlaceholderRes(transaction), true)

        binding.amountValue.setGorgeousAmountLG(transaction.amountUnit, transaction.currency)

        // A null transactionDate sets the text to null, which leaves the field empty.
        binding.payMobileReceiptAmount.text = transaction.transactionDate?.format("d MMM yyyy - HH:mm")

        // When balanceAmountUnit is null, both balance views are hidden instead of showing an
        // empty amount.
        transaction.balanceAmountUnit?.let { balance ->
            binding.profileTransactionSingleBalance.visibility = View.VISIBLE
            binding.balanceAfterTransactionValue.visibility = View.VISIBLE
            binding.balanceAfterTransactionValue.setGorgeousAmountMD(balance, transaction.currency)
        } ?: run {
            binding.profileTransactionSingleBalance.visibility = View.GONE
            binding.balanceAfterTransactionValue.visibility = View.GONE
        }
        binding.status.setVisible()
        setStatus(transaction)
        // With a null or empty list, none of the comment views are touched and they keep their
        // layout visibility; otherwise only the first entry is shown, so with two comments only
        // comments[0] appears.
        val comments = transaction.transactionComments?.data
        if (!comments.isNullOrEmpty()) {
            binding.reactionContainer.setGone()
            binding.commentText.setVisible()
            binding.genericComment.setVisible()
            binding.commentText.text = comments[0].data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: ReceiptState) = when (state) {
        is ReceiptState.SetTransactionData -> {
            binding.loading.setGone()
            setTransactionData(state.transaction)
        }
        else -> {
            // Other states keep the loader on screen and are only logged.
            Timber.w("State $state not handled. ")
        }
    }

    companion object {
        const val NAME = "OVERPAYMENT_RECEIPT_FRAGMENT"

        internal fun newInstance(transaction: Transaction) = OverPaymentReceiptFragment().apply {
            arguments = Bundle().serializable(
                "ARG_TRANSACTION" to transaction
            )
        }

        fun show(fragmentManager: FragmentManager, transaction: Transaction) {
            // Only the tag is checked, so an existing fragment under NAME keeps a second one from
            // being shown.
            if (fragmentManager.findFragmentByTag(NAME) == null) {
                newInstance(transaction).show(fragmentManager, NAME)
            }
        }
    }
}

/*
 * Shows the details of one payment Transaction in a receipt fragment and wires its buttons to the
 * receipt view model. The Transaction arrives as a fragment argument. setupView draws it at once
 * only for RALVIVEL actors, and it always asks the view model for the full detail. onState
 * collects the view model's states. SetTransactionData hides the loading view and redraws through
 * setTransactionData; other states open the donation payment or the receipt PDF reader. Click
 * handlers send ReceiptAction values back to the view model, so results always come back through
 * onState rather than as return values.
 */
package com.ralvivel.customer.receipts.specific

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.ralvivel.commons.getPlaceholderRes
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.utils.format

import java.io.Serializable

import timber.log.Timber

class GenericReceiptFragment : BaseReceiptFragment() {

    /**
     * Lazy, so it is first read after newInstance has set the arguments; requireArguments throws
     * if there are none, and the non-null cast throws if the entry is missing.
     */
    private val transaction by lazy {
        requireArguments().getSerializableSafe(
            ARG_TRANSACTION,
            Transaction::class.java
        ) as Transaction
    }

    override fun setupView() {
        val transaction = transaction
        // Only RALVIVEL actors are drawn straight from the argument. Others stay on the loading
        // view until SetTransactionData arrives in onState.
        when (transaction.actor?.type) {
            "RALVIVEL" -> setTransactionData(transaction)
        }

        // Sent for every actor type, including RALVIVEL, so RALVIVEL receipts are drawn twice:
        // once from the argument and again from the detail in SetTransactionData.
        viewModel.onUser(ReceiptAction.GetTransactionDetail(transaction = transaction))
    }

    /**
     * Order matters here: several views are set more than once, and the last write wins. For
     * example, the comment views are shown by the description block, then set again by the show
     * calls below, then shown again when a transaction comment exists.
     */
    private fun setTransactionData(transaction: Transaction) {
        with(binding) {
            setupPlusMinusSign(transaction)

            title.text = transaction.actorName

            image.loadImage(
                url = transaction.actor?.thumb,
                placeholder = transaction.getPlaceholderRes(),
                roundedImage = true,
            )

            amountValue.setGorgeousAmountLG(
                amount = transaction.amountUnit,
                currency = transaction.currency,
            )

            // Day without a leading zero, short month name, year, then 24-hour time. A null date
            // leaves the text null.
            payMobileReceiptAmount.text = transaction.transactionDate?.format("d MMM yyyy - HH:mm")

            when (transaction.description.isNullOrEmpty()) {
                true -> Unit
                false -> {
                    genericComment.setVisible()
                    commentText.text = transaction.description
                    commentText.setVisible()
                    reactionContainer.setVisible()
                }
            }

            // A null balance hides both the balance section and its value; any non-null balance,
            // zero included, shows them.
            transaction.balanceAmountUnit?.let { balance ->
                profileTransactionSingleBalance.visibility = View.VISIBLE
                balanceAfterTransactionValue.visibility = View.VISIBLE
                balanceAfterTransactionValue.setGorgeousAmountMD(
                    amount = balance,
                    currency = transaction.currency,
                )
            } ?: run {
                profileTransactionSingleBalance.visibility = View.GONE
                balanceAfterTransactionValue.visibility = View.GONE
            }

            when {
                // Bank transfers, bank refunds and incoming C2B payments keep the share and
                // tertiary button rows hidden; every other type shows them.
                transaction.type == "REFUND_BANK" -> Unit
                transaction.type == "BANK" -> Unit
                transaction.type == "C2B" && transaction.operationDirection == "IN" -> Unit
                else -> {
                    shareContainer.setVisible()
                    tertiaryButtons.setVisible()
                }
            }

            instagram.show(shareUtils.showSharingOnInstagram(transaction))

            // && binds tighter than ||, so this is (RALVIVEL and IN and CANCELED) or a top-up
            // after business up. The same expression is repeated for genericComment below.
            val shouldEnableCommentAdd =
                transaction.actor?.type == "RALVIVEL" && transaction.operationDirection == "IN" && transaction.state == "CANCELED" ||
                    transaction.isTopUpTransactionAfterBusinessUp()
            // These calls run after the description block, so they decide whether the comment
            // views end up visible, whatever that block did.
            reactionContainer.show(shouldEnableCommentAdd)
            commentText.show(shouldEnableCommentAdd)
            genericComment.show(
                transaction.actor?.type == "RALVIVEL" && transaction.operationDirection == "IN" && transaction.state == "CANCELED" ||
                    transaction.isTopUpTransactionAfterBusinessUp(),
            )
            // Replaces any description text written above with one of two fixed strings.
            commentText.text = when (transaction.isTopUpTransactionAfterBusinessUp()) {
                true -> getString(R.string.business_up_default_top_up_transaction_comment)
                false -> getString(R.string.profile_transaction_ralvivel_incoming_failed_description_v2)
            }
            genericComment.text = when (transaction.isTopUpTransactionAfterBusinessUp()) {
                true -> getString(R.string.generic_comment)
                false -> getString(R.string.generic_note)
            }
            // The status pill is only shown for incoming RALVIVEL transactions; the CASHBACK
            // branch below can hide it again.
            binding.status.show(
                transaction.actor?.type == "RALVIVEL" && transaction.operationDirection == "IN",
            )
            setStatus(transaction)

            if (transaction.type == "CASHBACK") {
                addPrimaryButton(
                    id = Id.Donate,
                    buttonText = getString(R.string.profile_transactions_donate_cashback),
                    isRed = true,
                    onClick = ::onClickDonateCashback,
                )
                // Runs after the status call above, so cashback receipts never show the status
                // pill.
                binding.status.setGone()
            }
            // Only the first entry of a non-empty list is used. It shows the comment views again
            // and overwrites the text set from the string resources above.
            transaction.transactionComments?.let { transactionComments ->
                transactionComments.data?.let { data ->
                    if (data.isNotEmpty()) {
                        commentText.setVisible()
                        genericComment.setVisible()
                        commentText.text = data[0].data
                    }
                }
            }
            // Only personal_IBAN transfers fill this section. Each of the three fields is applied
            // only when it is non-null and non-empty.
            transaction.sctInDetails?.let { sctInDetails ->
                if (sctInDetails.sctInType == "personal_IBAN") {
                    sctInDetailsContainer.setVisible()
                    sctInDetails.debtorFullName?.takeIf { it.isNotEmpty() }?.let {
                        // Replaces the actorName title set earlier in this method.
                        title.text = it
                    }
                    sctInDetails.remittance?.takeIf { it.isNotEmpty() }?.let {
                        piTransactionRemittanceTitle.setVisible()
                        remittanceValue.setVisible()
                        remittanceValue.text = it
                    }
                    sctInDetails.trn?.takeIf { it.isNotEmpty() }?.let {
                        piTransactionTrn.setVisible()
                        trnValue.setVisible()
                        trnValue.text = it
                    }
                    // isReceiptAvailable is nullable, so null counts as false and no Receipt
                    // button is added.
                    if (transaction.isReceiptAvailable == true) {
                        addTertiaryButton(
                            id = Id.Receipt,
                            buttonText = getString(R.string.generic_receipt),
                            onClick = ::onClickDownloadReceipt,
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so onState only touches binding while the view
        // exists.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: ReceiptState) {
        when (state) {
            is ReceiptState.GoToPayDonationWithShopId -> {
                // The receipt is dismissed before the donation payment screen starts, so the two
                // are not open together.
                dismiss()
                startActivity(
                    Junction(requireContext()).donations.payment.apply {
                        putExtra(
                            "PAYMENT_INFO",
                            state.currentDonation as Serializable,
                        )
                    },
                )
            }

            // Nothing to do here; the loading view stays visible until SetTransactionData hides
            // it.
            ReceiptState.Loading -> Unit
            is ReceiptState.SetTransactionData -> {
                binding.loading.setGone()
                setTransactionData(state.transaction)
            }

            ReceiptState.NoDonations -> Timber.d("Error. no donation")
            is ReceiptState.DownloadReceiptSuccess -> {
                // The replayedOnce flag is set here and never cleared in this class. Only the
                // first success opens the reader, so a repeated emission of the same state does
                // not open it again.
                if (!replayedOnce) {
                    replayedOnce = true
                    // Ends the download progress started in onClickDownloadReceipt before the
                    // reader opens.
                    stopReceiptDownload()
                    startActivity(
                        ReceiptPdfReaderActivity.newIntent(requireContext(), state.receipt),
                    )
                }
            }

            else -> Timber.w("State $state not handled. ")
        }
    }

    /**
     * The view model's answer comes back through onState, either as GoToPayDonationWithShopId or
     * as NoDonations.
     */
    override fun onClickDonateCashback() {
        super.onClickDonateCashback()
        requireContext().analytics.fireEvent("transaction_detail_donate_cashback")
        viewModel.onUser(ReceiptAction.DonateCashBack(transaction))
    }

    override fun onClickShare() {
        super.onClickShare()
        requireContext().analytics.instagramPaymentShared()
        // Shares an image built from the argument Transaction, not from any detail later received
        // in SetTransactionData.
        shareUtils.sharePaymentImage(requireContext(), transaction)
    }

    /**
     * Fires the same analytics event and shares the same image as onClickShare.
     */
    override fun onClickShareInstagram() {
        super.onClickShare()
        requireContext().analytics.instagramPaymentShared()
        shareUtils.sharePaymentImage(requireContext(), transaction)
    }

    override fun onClickFailedTopUpSupport() {
        super.onClickFailedTopUpSupport()
        // Sent as a Long extra under "UID" on the FAQ detail intent from the junction router.
        val faqType = 12337622587677L
        startActivity(
            (
                junction.faqRouter.detail.putExtra(
                    "UID",
                    faqType,
                )
                ),
        )
    }

    override fun onClickDownloadReceipt() {
        super.onClickDownloadReceipt()
        // The download action is sent first, then the progress indicator starts.
        // stopReceiptDownload in onState ends it when DownloadReceiptSuccess arrives.
        viewModel.onUser(ReceiptAction.DownloadReceipt(transaction))
        startReceiptDownload()
    }

    /**
     * APPROVED gives a green pill with a double-check icon, and PENDING gives a grey pill with no
     * icon. Any other value, null included, is shown as failed: a grey pill with a close icon.
     */
    override fun setStatus(transaction: Transaction) {
        requireContext().run {
            with(binding.status) {
                when (transaction.state) {
                    "APPROVED" -> {
                        text = getString(R.string.payment_state_confirmed)
                        setTextColor(ContextCompat.getColor(this@run, R.color.txt_states_ok))
                        setBackgroundResource(R.drawable.bg_pill_green)
                        setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(this@run, R.drawable.ic_double_check_16),
                            null,
                        )
                    }

                    "PENDING" -> {
                        text = getString(R.string.payment_state_pending)
                        setTextColor(ContextCompat.getColor(this@run, R.color.txt_copy_paragraph))
                        setBackgroundResource(R.drawable.bg_pill_grey)
                        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }

                    else -> {
                        text = getString(R.string.payment_state_failed)
                        setTextColor(ContextCompat.getColor(this@run, R.color.txt_copy_paragraph))
                        setBackgroundResource(R.drawable.bg_pill_grey)
                        setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(this@run, R.drawable.ic_x_close_16),
                            null,
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Private, so show is the only way to create this fragment, and the argument is always
         * set.
         */
        private fun newInstance(transaction: Transaction) = GenericReceiptFragment().apply {
            arguments = Bundle().serializable(
                ARG_TRANSACTION to transaction,
            )
        }

        fun show(fragmentManager: FragmentManager, transaction: Transaction) {
            // The tag lookup stops a second copy from opening, for example on a double tap, while
            // one is already added.
            if (fragmentManager.findFragmentByTag(NAME) == null) {
                newInstance(transaction)
                    .show(fragmentManager, NAME)
            }
        }

        /**
         * The same key is used when writing the argument in newInstance and when reading it in the
         * transaction property.
         */
        private const val ARG_TRANSACTION = "ARG_TRANSACTION"
        private const val NAME = "PAYMENT_GENERIC_RECEIPT_FRAGMENT"
    }
}

/*
 * Shows the receipt for one gift card transaction. `show` puts the transaction into the fragment
 * arguments. `setupView` asks the view model for its details, and `onState` reacts to the states
 * that `onViewCreated` collects. A `SetTransactionData` state fills every section through
 * `setTransactionData`. The receipt button sends a download action and starts the progress
 * display. A later success or failure state stops it, and a success opens the PDF reader.
 */
package com.ralvivel.customer.receipts.specific

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.ralvivel.commons.getPlaceholderRes
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.copyToClipBoard
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.payment.GiftCardPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.customer.utils.format
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.Origin

import timber.log.Timber

class GiftCardReceiptFragment : BaseReceiptFragment() {

    /**
     * Read lazily from the arguments set in `newInstance`. The `!!` throws if the fragment is
     * created any other way without `ARG_TRANSACTION`.
     */
    private val transaction by lazy { requireArguments().getSerializableSafe("ARG_TRANSACTION", Transaction::class.java)!! }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout and sets up `binding`, so this call must come before
        // any `binding` access.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.apply {
            image.setImageResource(R.drawable.ic_arrow_right_left_48)
        }

        return view
    }

    override fun setupView() {
        // Nothing is returned here. The detailed transaction comes back asynchronously as a
        // `SetTransactionData` state handled in `onState`.
        viewModel.onUser(ReceiptAction.GetTransactionDetail(transaction))
    }

    private fun setTransactionData(transaction: Transaction) {
        setupPlusMinusSign(transaction)

        val actor = transaction.actor
        // A null actor or a payload of another type gives null. That hides the serial and PIN rows
        // and shows the no-expiration text.
        val payload = actor?.payload as? GiftCardPayload

        // Merchant data
        binding.title.setText(transaction.actorName)
        binding.description.setVisible()
        binding.description.setText(resources.getString(R.string.services_gift_cards_service_name))
        binding.image.loadImage(actor?.thumb, transaction.getPlaceholderRes(), true)

        // Amount
        binding.amountValue.setGorgeousAmountLG(transaction.amountUnit, transaction.currency)
        binding.payMobileReceiptAmount.setText(transaction.transactionDate?.format("d MMM yyyy - HH:mm"))

        // Transaction validity
        binding.genericValidity.setVisible()
        binding.validityValue.setVisible()
        binding.genericValidity.setText(getString(R.string.generic_validity))
        // With an expiration date, the date goes into the format string as two-digit day,
        // two-digit month and four-digit year. Without one, the no-expiration string is shown
        // instead.
        binding.validityValue.setText(
            payload?.expirationDate?.let {
                getString(
                    R.string.gift_card_expiration_title_format,
                    it.format(
                        "dd/MM/yyyy"
                    )
                )
            }
                ?: getString(R.string.gift_card_no_expiration_title)
        )


        // Transaction balance detail
        transaction.balanceAmountUnit?.let { amount ->
            binding.profileTransactionSingleBalance.setVisible()
            binding.balanceAfterTransactionValue.setVisible()
            binding.balanceAfterTransactionValue.setGorgeousAmountMD(amount, transaction.currency)
        } ?: run {
            // Both views are hidden explicitly when the amount is null, so neither the label nor
            // the value is left visible without an amount.
            binding.profileTransactionSingleBalance.setGone()
            binding.balanceAfterTransactionValue.setGone()
        }

        // Transaction balance used detail
        transaction.balanceUsedAmountUnit?.let { amount ->
            binding.profileTransactionSingleBalanceUsed.setVisible()
            binding.balanceUsedTransactionValue.setVisible()
            binding.balanceUsedTransactionValue.setGorgeousAmountMD(amount, transaction.currency)
        } ?: run {
            binding.profileTransactionSingleBalanceUsed.setGone()
            binding.balanceUsedTransactionValue.setGone()
        }


        // The benefit section is shown with the welfare fringe title only when that amount exists;
        // otherwise the whole section is hidden.
        transaction.welfareFringeAmountUnit?.let { amount ->
            binding.benefitSection.setVisible()
            binding.mealVouchersTitle.setText(getString(R.string.welfare_fringe_title))
            binding.benefitValue.setGorgeousAmountMD(amount, transaction.currency)
        } ?: binding.benefitSection.setGone()

        binding.shareContainer.setVisible()
        binding.tertiaryButtons.setVisible()

        // Only transactions whose state is exactly `"APPROVED"` get the receipt download button.
        if (transaction.state == "APPROVED") {
            addTertiaryButton(BaseReceiptFragment.Id.Receipt, getString(R.string.generic_receipt)) {
                onClickDownloadReceipt()
            }
        }

        shareUtils.run {
            // The share container is made visible above in every case, but it gets a click
            // listener only when this check passes.
            if (showSharingOnInstagram(transaction)) {
                binding.shareContainer.setOnClickListenerThrottle { _ ->
                    onClickShare()
                }
            }
        }

        binding.status.setVisible()
        setStatus(transaction)

        // The serial row appears only when the payload carries a number. Tapping it fires an
        // analytics event labelled with the actor name, then copies the number to the clipboard.
        payload?.number?.let { number ->
            binding.serialNumberInfo.visibility = View.VISIBLE
            binding.cardNumberValue.text = number

            binding.serialNumberInfo.setOnClickListener {
                requireActivity().getAnalytics()
                    .fireEventWithData(
                        event = "gift_cards_copy_serial_number",
                        EventParams(
                            origin = Origin.TRANSACTION,
                            label = transaction.actorName
                        )
                    )
                number.copyToClipBoard(requireContext())
            }
        }

        // Works like the serial row, but for the PIN, with its own analytics event name.
        payload?.pin?.let { pin ->
            binding.pinInfo.visibility = View.VISIBLE
            binding.pinNumberValue.text = pin

            binding.pinInfo.setOnClickListener {
                requireActivity().getAnalytics()
                    .fireEventWithData(
                        event = "gift_cards_copy_pin_tap",
                        EventParams(
                            origin = Origin.TRANSACTION,
                            label = transaction.actorName
                        )
                    )
                pin.copyToClipBoard(requireContext())
            }
        }
    }

    override fun onClickDownloadReceipt() {
        super.onClickDownloadReceipt()
        // The download request goes to the view model, and its outcome arrives as a success or
        // failure state. `startReceiptDownload` shows progress until `onState` calls
        // `stopReceiptDownload`.
        viewModel.onUser(ReceiptAction.DownloadReceipt(transaction))
        startReceiptDownload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the lifecycle, so `onState` may see the same state again when
        // collection restarts.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: ReceiptState) {
        when (state) {
            is ReceiptState.Loading -> {}

            is ReceiptState.SetTransactionData -> {
                binding.loading.setGone()
                setTransactionData(state.transaction)
            }

            is ReceiptState.DownloadReceiptSuccess -> {
                // `replayedOnce` makes sure a redelivered success state opens the PDF reader only
                // once, since nothing here sets it back to false.
                if (!replayedOnce) {
                    replayedOnce = true
                    stopReceiptDownload()
                    startActivity(ReceiptPdfReaderActivity.newIntent(requireContext(), state.receipt))
                }
            }

            // Matched by equality rather than `is`, like an object state, and it only stops the
            // progress display.
            ReceiptState.DownloadReceiptFail -> {
                stopReceiptDownload()
            }

            else -> Timber.w("State $state not handled. ")
        }
    }

    override fun onClickShare() {
        super.onClickShare()
        requireActivity().getAnalytics()
            .fireEventWithData(
                event = "gift_cards_share",
                EventParams(
                    label = transaction.actorName
                )
            )
        // Analytics are fired before the shared image is built from the same transaction.
        shareUtils.sharePaymentImage(requireContext(), transaction)
    }

    companion object {
        /**
         * Used as the fragment tag, both to show the fragment and to find an existing instance.
         */
        private const val NAME = "PAYMENT_GENERIC_RECEIPT_FRAGMENT"

        private fun newInstance(transaction: Transaction) =
            GiftCardReceiptFragment().apply {
                // Stores the transaction under the same key that the lazy `transaction` property
                // reads.
                arguments = Bundle()
                    .serializable(
                        "ARG_TRANSACTION" to transaction
                    )
            }

        fun show(fragmentManager: FragmentManager, transaction: Transaction) {
            // If a fragment with this tag already exists, nothing happens. This stops repeated
            // calls, such as fast double taps, from stacking duplicate receipts.
            if (fragmentManager.findFragmentByTag(NAME) == null) {
                newInstance(
                    transaction
                ).show(fragmentManager, NAME)
            }
        }
    }
}

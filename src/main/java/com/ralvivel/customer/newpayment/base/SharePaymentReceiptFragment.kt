/*
 * A bottom sheet that shares a payment receipt or a gift card purchase through ShareUtils. It gets
 * a transaction, an optional gift card purchase and a country string from its arguments bundle,
 * and reads each one lazily on first use. Both click handlers pass these values to ShareUtils: the
 * instagram view always shares the transaction image, and genericMoreOptions shares the gift card
 * when one is present. Callers open it through show, which builds the arguments through
 * newInstance.
 */
package com.ralvivel.customer.newpayment.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.commons.ShareUtils
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.parcelable
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.viewBinding
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.customer.R
import com.ralvivel.customer.databinding.FragmentSharePaymentReceiptBinding
import com.ralvivel.shared.giftcards.ui.models.GiftCardPurchaseUI
import com.ralvivel.shared.giftcards.ui.models.toConsumer

class SharePaymentReceiptFragment : BottomSheetDialogFragment() {
    private val binding by viewBinding(FragmentSharePaymentReceiptBinding::bind)

    private val shareUtils by lazy { ShareUtils(requireContext()) }

    /**
     * The read is lazy, so it happens on the first click, after newInstance has set the arguments.
     * It is null when the arguments or the key are missing.
     */
    private val transaction: Transaction? by lazy {
        arguments?.let { it.getSerializableSafe("TRANSACTION_ITEM", Transaction::class.java) }
    }

    private val giftCardPurchaseUI: GiftCardPurchaseUI? by lazy {
        arguments?.let { it.getParcelableSafe("GIFT_CARD_PURCHASE", GiftCardPurchaseUI::class.java) }
    }

    /**
     * This value is used only by the gift card path, and it is passed on unchanged even when null.
     */
    private val country by lazy {
        arguments?.getString("COUNTRY")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Setting the state here makes the sheet open fully expanded instead of at its peek
        // height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_share_payment_receipt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This handler ignores giftCardPurchaseUI and passes true as the last argument, where the
        // generic path passes false.
        binding.instagram.setOnClickListener {
            shareUtils.sharePaymentImage(
                requireContext(),
                transaction,
                null,
                true
            )
        }
        binding.genericMoreOptions.setOnClickListener {
            // A present gift card takes precedence and the transaction is not used; when
            // giftCardPurchaseUI is null, the elvis branch shares the transaction image instead.
            giftCardPurchaseUI?.let { safeGiftCard ->
                shareUtils.shareGiftCard(requireContext(), safeGiftCard.toConsumer(), country)
            } ?: shareUtils.sharePaymentImage(
                requireContext(),
                transaction,
                null,
                false
            )
        }
    }

    companion object {
        /**
         * This is private, so callers must go through show, which adds the duplicate guard.
         */
        private fun newInstance(transaction: Transaction?, giftCardPurchaseUI: GiftCardPurchaseUI?, country: String?) =
            SharePaymentReceiptFragment().apply {
                arguments = Bundle().apply {
                    putString("COUNTRY", country)
                }.serializable(
                    "TRANSACTION_ITEM" to transaction
                ).parcelable("GIFT_CARD_PURCHASE" to giftCardPurchaseUI)
            }

        fun show(
            fragmentManager: FragmentManager,
            transaction: Transaction?,
            giftCardPurchaseUI: GiftCardPurchaseUI?,
            country: String?
        ) {
            val tag = "SharePaymentReceiptFragment"
            // A second call with the same manager finds the sheet already attached under this tag
            // and does nothing, for example on a double tap.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                newInstance(transaction, giftCardPurchaseUI, country).show(fragmentManager, tag)
            }
        }
    }
}

/*
 * Shows a bottom sheet whose only content is a help message with the instant top-up fee filled in.
 * The fee and currency are read from the `iban_to_wallet_instant` entry of
 * `SessionVariables.instance.topUpDetails` when the view is created, so that entry must be filled
 * beforehand for the real fee to appear. The companion `show` is the entry point and adds the
 * sheet under a fixed tag.
 */
package com.ralvivel.consumer.budget.presentation.instanttopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.budget.databinding.FragmentPayInstantTopUpInfoBinding
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import kotlin.LazyThreadSafetyMode

class InstantTopUpPaymentInfoFragment : BottomSheetDialogFragment() {

    /**
     * Inflated on first access from the fragment's own `layoutInflater`; with `NONE` there is no
     * locking, so the first access must not race across threads.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentPayInstantTopUpInfoBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Plain `.let` rather than `?.let`, so the block runs even when the details are null; both
        // fields then fall back, e.g. no details gives Money(0, "EUR") in the message.
        SessionVariables.instance.topUpDetails?.iban_to_wallet_instant
            .let {
                val feeAmountUnit = it?.fee_amount_unit ?: 0L
                val currency = it?.currency ?: "EUR"
                binding.message.text =
                    getString(R.string.iban_to_wallet_help_message, Money(feeAmountUnit, currency).toStringWithDecimals())
            }

        return binding.root
    }

    companion object {
        private const val TAG = "INSTANT_TOP_UP_PAYMENT_INFO"

        private fun newInstance(): InstantTopUpPaymentInfoFragment {
            return InstantTopUpPaymentInfoFragment()
        }

        fun show(fragmentManager: FragmentManager) {
            // The tag lookup stops a second sheet from stacking when `show` is called again while
            // one is still attached.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().apply {
                    show(fragmentManager, TAG)
                }
            }
        }
    }
}

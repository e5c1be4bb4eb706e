/*
 * Shows a bottom sheet that confirms a partial payment. The companion builds the fragment and
 * stores the amount and currency in its arguments. The dialog opens fully expanded, and the view
 * formats the amount into a subtitle and starts two progress animations, one after the other. The
 * arguments must be set before the view is created, because the lazy fields read them through
 * requireArguments.
 */
package com.ralvivel.consumer.views.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.FragmentPartialPaymentBottomSheetBinding

class PartialPaymentBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Inflated on first access in onCreateView. It needs no synchronization because only
     * onCreateView and a main-looper callback read it.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        FragmentPartialPaymentBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * Read from the bundle built in newInstance; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val amount by lazy { requireArguments().getLong(AMOUNT) }
    /**
     * Null if the key is missing, which is why the subtitle falls back to EUR.
     */
    private val currency by lazy { requireArguments().getString(CURRENCY) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Opens expanded instead of collapsed, so the whole sheet is visible at once.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.graySubtitle.text = getString(
            R.string.partial_payment_subtitle_complete_purchase,
            Money(amount, currency ?: "EUR").toStringWithDecimals()
        )

        binding.button.setOnClickListenerThrottle { dismiss() }

        binding.firstCircle.animateProgress()
        // The icon fades in over 1.5 s and the second step starts at 1 s, so the two fades overlap
        // by half a second.
        binding.firstCheckIcon.animate().alpha(1.0f).setDuration(1500)

        // The second step animates after the first one has started
        Handler(Looper.getMainLooper()).postDelayed({
            binding.secondCircle.animateProgress()
            binding.secondCheckIcon.animate().alpha(1.0f).setDuration(1500)
        }, 1_000)

        return binding.root
    }

    companion object {
        private const val TAG = "PARTIAL_PAYMENT"
        const val AMOUNT = "AMOUNT"
        const val CURRENCY = "CURRENCY"

        fun show(
            fragmentManager: FragmentManager,
            amount: Long,
            currency: String,
        ) {
            // The fragment manager registers the dialog under TAG.
            newInstance(amount, currency).show(fragmentManager, TAG)
        }

        fun newInstance(amount: Long, currency: String): PartialPaymentBottomSheetFragment {
            return PartialPaymentBottomSheetFragment().apply {
                arguments = bundleOf(
                    AMOUNT to amount,
                    CURRENCY to currency,
                )
            }
        }
    }
}

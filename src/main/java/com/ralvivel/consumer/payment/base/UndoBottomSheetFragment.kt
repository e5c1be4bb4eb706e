/*
 * Shows the same countdown payment sheet as the in-progress variant, plus an optional line about a
 * fee. newInstance stores the amount, duration, fee and currency as arguments on a new fragment,
 * or returns the one already registered under TAG unchanged. onCreateView first chooses the fee
 * text from the fee argument, then builds the themed sheet. The caller gets the timer-completion
 * listener through setOnTimerExpiredListener, and onDismiss clears it, while undo only dismisses.
 */
package com.ralvivel.consumer.payment.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.payment.ui.composables.bottomsheet.BaseConfirmPaymentAmountBottomSheet

class UndoBottomSheetFragment : BottomSheetDialogFragment() {

    private var onTimerExpired: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        DaggerPaymentComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        content {
            // A null fee passed to newInstance, or a missing key, reads as -1. For example, 0
            // selects the no-fee text, 150 is formatted through Money(150, currency), and -1 gives
            // no text.
            val feeAmount = arguments?.getLong(FEE_AMOUNT, -1) ?: -1
            val currency = arguments?.getString(CURRENCY)
            val feeMessage = when {
                feeAmount == 0L -> stringResource(R.string.payment_undo_business_up_no_fee)
                // If no currency argument is present, the Money value falls back to "EUR".
                feeAmount > 0 -> stringResource(
                    R.string.payment_undo_business_up_with_fee,
                    Money(feeAmount, currency ?: "EUR").toStringWithDecimalsIfAny()
                )
                else -> null
            }

            SatisTheme {
                val title = stringResource(R.string.payment_undo_bottomsheet_title)
                val message = stringResource(
                    R.string.payment_undo_bottomsheet_message_v2,
                    arguments?.getString(ARG_AMOUNT) ?: ""
                )
                val info = stringResource(R.string.payment_undo_undo_label)
                val buttonTitle = stringResource(id = R.string.payment_undo_bottomsheet_undo_button_title)
                val undo = remember { { dismiss() } }
                // The listener field is looked up when the countdown ends, not when the lambda is
                // created, so a late setOnTimerExpiredListener call still takes effect.
                val onTimerExpired: () -> Unit = remember { { onTimerExpired?.invoke() } }

                // The description is null for a negative or missing fee, so no fee line is passed
                // to the sheet.
                BaseConfirmPaymentAmountBottomSheet(
                    title = title,
                    subtitle = message,
                    description = feeMessage,
                    warning = info,
                    buttonLabel = buttonTitle,
                    onDismiss = undo,
                    onComplete = onTimerExpired,
                    duration = arguments?.getLong(ARG_DURATION) ?: 0
                )
            }
        }

    fun setOnTimerExpiredListener(listener: (() -> Unit)?) {
        onTimerExpired = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dropping the listener here keeps a countdown that ends after dismissal from triggering
        // the caller's completion action.
        onTimerExpired = null
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * This tag differs from the in-progress sheet's tag, so each fragment type is found and
         * reused separately.
         */
        const val TAG = "PAYMENT_IN_PROGRESS_BUSINESS_UP_WITH_FEES"

        private const val ARG_AMOUNT = "AMOUNT"
        private const val ARG_DURATION = "DURATION"
        private const val FEE_AMOUNT = "FEE_AMOUNT"
        private const val CURRENCY = "CURRENCY"

        fun newInstance(
            fragmentManager: FragmentManager,
            amount: String,
            duration: Long,
            feeAmount: Long?,
            currency: String,
        ) = (fragmentManager.findFragmentByTag(TAG) as? UndoBottomSheetFragment
            ?: UndoBottomSheetFragment()
                .apply {
                    // Arguments are set only on a fresh instance. A reused fragment ignores the
                    // amount, duration, fee and currency passed to this call.
                    arguments =
                        bundleOf(
                            ARG_AMOUNT to amount,
                            ARG_DURATION to duration,
                            FEE_AMOUNT to feeAmount,
                            CURRENCY to currency
                        )
                })
    }
}

/*
 * Shows a Compose bottom sheet saying that a payment of a given amount is under way, with a
 * countdown of a given duration. newInstance either reuses a fragment already registered under TAG
 * or creates one that carries the amount and duration as arguments. onCreateView reads those
 * arguments into the shared confirm sheet. Undo just dismisses the sheet, while timer completion
 * calls the listener set through setOnTimerExpiredListener until onDismiss clears it.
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
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.payment.ui.composables.bottomsheet.BaseConfirmPaymentAmountBottomSheet

class PaymentInProgressBottomSheetFragment : BottomSheetDialogFragment() {

    private var onTimerExpired: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application context must be an App, or the cast throws. Injection runs before any
        // view is created.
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
            SatisTheme {
                val title = stringResource(R.string.payment_undo_bottomsheet_title)
                // If the amount argument is missing, the message is formatted with an empty
                // string.
                val message = stringResource(
                    R.string.payment_undo_bottomsheet_message_v2,
                    arguments?.getString(ARG_AMOUNT) ?: ""
                )
                val info = stringResource(R.string.payment_undo_undo_label)
                val buttonTitle = stringResource(id = R.string.payment_undo_bottomsheet_undo_button_title)
                // remember keeps one lambda across recompositions. Undo only closes the sheet and
                // never calls the listener.
                val undo = remember { { dismiss() } }
                // The listener field is read only when the timer completes, so a listener set
                // after composition is still used. A null listener does nothing.
                val onTimerExpired: () -> Unit = remember { { onTimerExpired?.invoke() } }

                // Duration is 0 when arguments are absent, and getLong also returns 0 for a
                // missing key.
                BaseConfirmPaymentAmountBottomSheet(
                    title = title,
                    subtitle = message,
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
        // Cleared before super so that a timer finishing after dismissal cannot reach the caller.
        // The listener is not stored in arguments and must be set again after recreation.
        onTimerExpired = null
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "PAYMENT_IN_PROGRESS"

        private const val ARG_AMOUNT = "AMOUNT"
        private const val ARG_DURATION = "DURATION"

        fun newInstance(fragmentManager: FragmentManager, amount: String, duration: Long) =
            (fragmentManager.findFragmentByTag(TAG) as? PaymentInProgressBottomSheetFragment
                ?: PaymentInProgressBottomSheetFragment()
                    .apply {
                        // Only a newly created fragment gets these arguments. A fragment found
                        // under TAG keeps its earlier amount and duration.
                        arguments = bundleOf(ARG_AMOUNT to amount, ARG_DURATION to duration)
                    })
    }
}

/*
 * Hosts the insufficient-funds composable inside a Material bottom-sheet dialog. The texts and the
 * initial checked state travel through the arguments bundle that newInstance writes, and they are
 * read back when the Compose view is built. The three callback properties are plain fields that
 * the caller assigns after creation. Confirm and cancel pass the event to their callback and then
 * close the sheet, while toggle only passes it on. show opens the sheet only when no fragment with
 * the same tag is already in the manager.
 */
package com.ralvivel.consumer.overpayment.insufficent_funds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.theme.SatisTheme

class InsufficientFundsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Each callback may stay null; each is invoked through ?. so an unset one does nothing.
     */
    var onConfirmPayment: ((Boolean) -> Unit)? = null
    var onToggleClick: ((Boolean) -> Unit)? = null
    var onCancelAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return content {
            SatisTheme {
                // requireArguments throws if the fragment was built without a bundle, so instances
                // must come from newInstance; a missing string falls back to an empty one.
                val title = requireArguments().getString(ARG_TITLE) ?: ""
                val subheadline = requireArguments().getString(ARG_SUBHEADLINE) ?: ""
                val body = requireArguments().getString(ARG_BODY) ?: ""
                val footer = requireArguments().getString(ARG_FOOTER) ?: ""
                val confirm = requireArguments().getString(ARG_CONFIRM) ?: ""
                val cancel = requireArguments().getString(ARG_CANCEL) ?: ""
                val toggle = requireArguments().getString(ARG_TOGGLE_TEXT) ?: ""
                // Bundle.getBoolean returns false when the key is absent.
                val isChecked = requireArguments().getBoolean(ARG_PAYMENT_CHECKED)

                InsufficientFundsBottomSheet(
                    title,
                    subheadline,
                    body,
                    footer,
                    confirm,
                    cancel,
                    toggle,
                    isChecked,
                    {
                        onConfirmPayment?.invoke(it)
                        // Dismiss runs after the callback, so the caller receives the choice
                        // before the sheet closes.
                        dismiss()
                    },
                    {
                        // There is no dismiss here, so toggling leaves the sheet open.
                        onToggleClick?.invoke(it)
                    },
                    {
                        onCancelAction?.invoke()
                        dismiss()
                    },
                )
            }
        }

    }

    fun show(fragmentManager: FragmentManager) {
        // Stops a second sheet from stacking when show is called twice, for example on a double
        // tap, since both would share TAG.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    companion object {
        private const val TAG = "INSUFFICIENT_FUNDS_BOTTOM_SHEET"

        private const val ARG_TITLE = "ARG_TITLE"

        private const val ARG_SUBHEADLINE = "ARG_SUBHEADLINE"

        private const val ARG_BODY = "ARG_BODY"

        private const val ARG_FOOTER = "ARG_FOOTER"

        private const val ARG_TOGGLE = "ARG_TOGGLE"

        private const val ARG_TOGGLE_TEXT = "ARG_TOGGLE_TEXT"

        private const val ARG_PAYMENT_CHECKED = "ARG_PAYMENT_CHECKED"

        private const val ARG_CONFIRM = "ARG_CONFIRM"

        private const val ARG_CANCEL = "ARG_CANCEL"

        fun newInstance(
            title: String,
            subheadline: String,
            body: String,
            footer: String,
            toggleText: String,
            automaticPaymentsChecked: Boolean,
            confirmButton: String,
            cancelButton: String
        ): InsufficientFundsBottomSheetFragment {
            return InsufficientFundsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_SUBHEADLINE, subheadline)
                    putString(ARG_BODY, body)
                    putString(ARG_FOOTER, footer)
                    putString(ARG_TOGGLE_TEXT, toggleText)
                    putBoolean(ARG_PAYMENT_CHECKED, automaticPaymentsChecked)
                    putString(ARG_CONFIRM, confirmButton)
                    putString(ARG_CANCEL, cancelButton)
                }
            }
        }
    }
}

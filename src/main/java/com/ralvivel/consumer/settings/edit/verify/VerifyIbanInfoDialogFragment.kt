/*
 * Shows an IBAN's verification details in a bottom sheet: the IBAN without a leading "IBAN", the
 * bank name, and the first pending verification's settlement date as dd/MM/yyyy. The resend button
 * runs the caller's callback and then closes the sheet. The sheet always opens fully expanded.
 */
package com.ralvivel.consumer.settings.edit.verify

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.viewBinding
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.customer.databinding.FragmentIbanVerifyBottomsheetBinding

import java.text.SimpleDateFormat

class VerifyIbanInfoDialogFragment(
    private val onButtonClicked: () -> Unit,
    private val iban: MultiIbanResponse?
) : BottomSheetDialogFragment() {

    /**
     * Binds lazily to the root view that onCreateView inflates, so it is only usable from
     * onViewCreated onward.
     */
    private val binding by viewBinding(FragmentIbanVerifyBottomsheetBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment attaches the returned root itself.
        return FragmentIbanVerifyBottomsheetBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // removePrefix only strips a leading match, so "IBAN123" shows as "123" and "X IBAN" is
        // unchanged.
        binding.ibanCode.setText(iban?.iban?.removePrefix("IBAN") ?: "")
        binding.bankName.setText(iban?.bank ?: "")
        try {
            // If any link in this chain is null, the empty string reaches format, which only
            // accepts a Date or Number, so it throws IllegalArgumentException.
            binding.settlementDate.setText(
                SimpleDateFormat("dd/MM/yyyy").format(
                    iban?.pendingVerifications?.data?.firstOrNull()?.payload?.settlementDate ?: ""
                )
            )
        } catch (e: IllegalArgumentException) {
            // No settlement date available: show the date pattern instead
            binding.settlementDate.setText("dd/MM/yyyy")
        }

        // The callback runs before dismiss, so it still sees the fragment attached.
        binding.btnResendTransfer.setOnClickListenerThrottle {
            onButtonClicked()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container exists only once the dialog is shown, so expansion is
        // deferred to this listener.
        dialog.setOnShowListener {
            BottomSheetBehavior.from<View>(requireDialog().findViewById(R.id.design_bottom_sheet)).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
}

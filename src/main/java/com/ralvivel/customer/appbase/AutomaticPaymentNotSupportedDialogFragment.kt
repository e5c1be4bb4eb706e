/*
 * Shows a dialog saying automatic payment is not enabled; its only button closes the dialog and
 * then the activity that hosts it.
 */
package com.ralvivel.customer.appbase

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.resources.R

class AutomaticPaymentNotSupportedDialogFragment : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(
            requireContext()
        )
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(getString(R.string.wall182_accept_request_payment_not_enable))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                dismiss()
                // Finishing the hosting activity as well means the user leaves the screen that
                // could not handle the request, not just the dialog.
                requireActivity().finish()
            }
            .create()
}

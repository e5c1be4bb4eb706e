/*
 * Error dialog offering to resend a postal slip payment or cancel. It passes the choice to the
 * host activity when that activity implements RetryPostalSlipPayment.
 */
package com.ralvivel.customer.appbase

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.resources.R

class RetryPostalSlipPaymentDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error_generic_title)
            .setMessage(getString(R.string.wall170_postal_slip_retry))
            .setPositiveButton(R.string.generic_send_money) { _, _ ->
                (activity as? RetryPostalSlipPayment)?.retryPayment()
                // Dismissing with state loss allowed avoids an exception if the click arrives
                // after the activity saved its state; a host without the interface only gets the
                // dismiss.
                dismissAllowingStateLoss()
            }.setNegativeButton(android.R.string.cancel) { _, _ ->
                (activity as? RetryPostalSlipPayment)?.onErrorDialogDismissed()
                dismissAllowingStateLoss()
            }.create()
    }
}

/*
 * Shows a simple alert saying an IBAN is not supported, built from string resources. It takes no
 * arguments and reports nothing back to the caller.
 */
package com.ralvivel.customer.appbase

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.resources.R

class IbanNotSupportedDialogFragment : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.wall77_iban_not_supported_title))
            .setMessage(getString(R.string.wall77_iban_not_supported))
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
    }
}

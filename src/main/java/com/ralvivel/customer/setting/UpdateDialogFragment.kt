/*
 * Builds a Material alert saying the app needs an update. Its negative button only dismisses it.
 * Its positive button starts the intent openMarket builds for the app's own package name and then
 * closes the dialog.
 */
package com.ralvivel.customer.setting

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.openMarket
import com.ralvivel.consumer.resources.R

class UpdateDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.generic_update_needed)
            .setMessage(getString(R.string.generic_unsupported_long))
            .setNegativeButton(R.string.generic_not_now) { _, _ ->
                dismiss()
            }
            .setPositiveButton(R.string.generic_update_app) { _, _ ->
                val packageName = requireActivity().packageName
                startActivity(openMarket(packageName))
                // Dismissed after the launch so the alert is gone when the user comes back.
                dismiss()
            }.create()
    }

}

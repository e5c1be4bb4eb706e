/*
 * Dialog that shows a generic error message and calls restart() when the user confirms.
 */
package com.ralvivel.customer.appbase

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.DaggerErrorBaseComponent

class RestartDialogFragment: AppCompatDialogFragment() {
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and needs the fragment attached to an activity
        // whose application context is App; otherwise the cast throws.
        DaggerErrorBaseComponent.factory().create((activity?.applicationContext as App).appComponent).inject(this)

        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error_generic_title)
            .setMessage(getString(R.string.error_badpadding_msg))
            .setPositiveButton(android.R.string.ok) { _, _ -> restart() }
            .create()
    }
}

/*
 * Shows a blocking alert with the error_root_message text as soon as the activity is created, and
 * clears the showRootDialog setting at the same time. Pressing OK dismisses the alert, starts the
 * intent from Junction(context).startup.dh and finishes this activity, so the alert's button is
 * the only way forward.
 */
package com.ralvivel.customer.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.customer.setting.Settings

class CheckRootActivity : AppCompatActivity() {

    private val settings by lazy {
        Settings(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(com.ralvivel.customer.R.layout.activity_check_root)
        RootNotAllowedDialogFragment().show(supportFragmentManager, "ROOT_NOT_ALLOWED")

        // Runs after the dialog is requested, so the flag is reset every time this screen is
        // created.
        settings.showRootDialog = false
    }

    class RootNotAllowedDialogFragment : AppCompatDialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(getString(com.ralvivel.consumer.resources.R.string.error_root_message))
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    dismiss()
                    requireActivity().startActivity(Junction(requireContext()).startup.dh)
                    requireActivity().finish()
                }
                .create()
            // Set on the fragment rather than the dialog, so back presses and outside taps cannot
            // close it and OK stays the only exit.
            setCancelable(false)
            return dialog
        }
    }

    companion object {
        /**
         * Builds a plain intent with no extras for callers that route to this screen.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, CheckRootActivity::class.java)
    }
}

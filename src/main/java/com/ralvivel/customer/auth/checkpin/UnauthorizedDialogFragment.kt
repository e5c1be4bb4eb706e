/*
 * Shows a "not authorized" alert whose OK button restarts the app at the startup screen in a fresh
 * task, then closes the dialog and its host activity. Its fields are injected from the application
 * component in onAttach, so junction is ready before onCreateDialog runs.
 */
package com.ralvivel.customer.auth.checkpin

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class UnauthorizedDialogFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var junction: Junction

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.pref_title_logout)
            .setMessage(getString(R.string.wall34_not_auth))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val startupIntent = junction.startup.dh
                // Clearing the task drops every existing activity, so Back cannot return to a
                // screen that needs authorization.
                startupIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(startupIntent)
                // This dismiss does not throw if the host has already saved its state.
                dismissAllowingStateLoss()
                requireActivity().finish()
            }
            .create()
    }
}

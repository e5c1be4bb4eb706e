/*
 * Shows an alert telling the user they are not authorised and clears the session by running the
 * logout use case in the background. The use case is field-injected during attach from a Dagger
 * component built on the application's app component, so it is ready before the dialog is built.
 * Pressing OK calls restart().
 */
package com.ralvivel.customer.appbase

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.DaggerErrorBaseComponent
import com.ralvivel.customer.appbase.di.ErrorBaseComponent
import com.ralvivel.customer.usecase.LogoutUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class ForceLogoutDialogFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    override fun onAttach(context: Context) {
        // The host activity's application must be App, or this cast throws; injection happens
        // before super.onAttach so the field is set before any later lifecycle step.
        DaggerErrorBaseComponent
            .factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The session is cleared as soon as the dialog is built; the button only restarts the app
        lifecycleScope.launch {
            // Tied to the fragment's lifecycle, so it is cancelled if the fragment is destroyed
            // first, and it runs again whenever the dialog is recreated.
            logoutUseCase()
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(getString(R.string.wall34_not_auth))
            .setPositiveButton(android.R.string.ok) { _, _ -> restart() }
            .create()
    }
}

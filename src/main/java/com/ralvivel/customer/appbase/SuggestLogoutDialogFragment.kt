/*
 * Dialog with an injected logout use case that lets the user log out and restart, or dismiss it to
 * retry. Its dependencies come from the error component in onAttach.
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
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.usecase.LogoutUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class SuggestLogoutDialogFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    @Inject
    lateinit var activeRepository: ActiveRepository

    override fun onAttach(context: Context) {
        // As in RestartDialogFragment, the host activity's application must be App, and injection
        // happens before super.onAttach.
        DaggerErrorBaseComponent.factory().create((activity?.applicationContext as App).appComponent).inject(this)

        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(getString(R.string.error_certificate_decrypt))
            .setPositiveButton(R.string.pref_title_logout) { _, _ ->
                lifecycleScope.launch {
                    // The logout runs in the fragment's lifecycle scope, and restart() is called
                    // straight after without waiting for the launched coroutine.
                    logoutUseCase()
                }
                restart()
            }
            .setNegativeButton(R.string.generic_retry) { _, _ ->
                dismiss()
            }
            .create()
    }
}

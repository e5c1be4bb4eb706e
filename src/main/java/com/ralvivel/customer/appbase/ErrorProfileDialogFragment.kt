/*
 * Shows an error message with retry and cancel actions. Retry refetches the profile in the host
 * activity's coroutine scope. If the profile reports more than zero pending pre-authorized payment
 * tokens, retry opens the automatic payments home screen. A retry failure becomes an ErrorUi and
 * is routed by its throwable: a locked account restarts at the startup screen in a fresh task, a
 * signature failure shows a non-cancelable restart dialog, and anything else reopens this dialog
 * with the formatted message. Cancel always restarts at the startup screen.
 */
package com.ralvivel.customer.appbase

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.extensions.safeShow
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.customer.profile.ProfileData
import com.ralvivel.customer.utils.SignatureException
import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ErrorProfileDialogFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var profileData: ProfileData

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * Injection runs here, before onCreateDialog, so the lateinit fields are set before any button
     * can be clicked.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments are null when the fragment was built without newInstance, which leaves the
        // message null.
        val message = arguments?.getCharSequence(ARG_MESSAGE)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(message)
            .setPositiveButton(R.string.generic_retry) { _, _ ->
                // The request runs in the host activity's scope so it outlives this dialog.
                val host = requireActivity()
                // Captured before dismiss, because parentFragmentManager throws once this fragment
                // is detached, and the handler still needs a manager to show follow-up dialogs.
                val fragmentManager = parentFragmentManager
                host.lifecycleScope.launch(CoroutineExceptionHandler { _, tr ->
                    host.let { context ->
                        val ui = tr.toErrorUi(context)
                        // This shadows the handler's own throwable and branches on the one held by
                        // the ErrorUi.
                        when (val tr = ui.tr) {
                            is RalvivelLockedException -> {
                                // Combining CLEAR_TASK with NEW_TASK drops the whole back stack,
                                // so the startup activity becomes the only screen.
                                context.startActivity(
                                    StartupActivity.newIntent(context).setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                                Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                                )
                            }
                            is SignatureException -> {
                                RestartDialogFragment().apply {
                                    // Not cancelable, so the user cannot dismiss the restart
                                    // prompt with back or an outside tap.
                                    isCancelable = false
                                }.safeShow(fragmentManager, "RESTART")
                            }
                            else -> {
                                // Any other failure opens a fresh copy of this dialog, so the user
                                // can retry again.
                                newInstance(ui.messageFormatted)
                                    .safeShow(fragmentManager, "ERROR")
                            }
                        }
                    }
                }) {
                    // A null at any step, or a count of zero or less, skips navigation. For
                    // example, 2 opens the payments screen and 0 does nothing.
                    profileData.forceGetProfileMe(host).second.pendingContents?.pendingPreAuthorizedPaymentsTokens?.let { pendingActions ->
                        if (pendingActions > 0) {

                            val intent = junction.automaticPayments.home
                            intent.putExtra("PULL_PENDING_ACTIONS", true)
                            host.startActivity(intent)
                        }
                    }
                }
                // Runs right after launch without awaiting the profile request; the handler uses
                // the host activity, as this fragment is detached by then.
                dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                startActivity(
                    StartupActivity.newIntent(requireActivity()).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
                // Finishes the current activity after the restart intent has been sent.
                requireActivity().finish()
            }
            .create()
    }

    companion object {

        private const val ARG_MESSAGE = "message"

        /**
         * Keeping the message in the arguments Bundle lets it survive when the system recreates
         * the fragment.
         */
        fun newInstance(message: CharSequence): ErrorProfileDialogFragment =
            ErrorProfileDialogFragment().apply {
                arguments = Bundle().apply {
                    putCharSequence(ARG_MESSAGE, message)
                }
            }
    }
}

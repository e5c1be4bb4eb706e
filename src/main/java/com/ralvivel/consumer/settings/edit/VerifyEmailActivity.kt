/*
 * Runs the screen where the user types a code to confirm a changed email address. Text edits, the
 * confirm button and the resend dialog become VerifyEmailAction values sent to
 * VerifyEmailViewModel. The states it emits on sharedFlow are applied to the views in
 * registerStateCollector. The target address and a restart flag come from the launching intent.
 * Shared progress lives in the EditProfileFlow instance: its emailSent flag decides what back
 * navigation does, and the instance is destroyed whenever this activity finishes.
 */
package com.ralvivel.consumer.settings.edit

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.text.HtmlCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.animateError
import com.ralvivel.commons.isValidEmail
import com.ralvivel.commons.openEmailApp
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.formatWaitSeconds
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.actions.VerifyEmailAction
import com.ralvivel.consumer.settings.databinding.SceneEditEmailCheckBinding
import com.ralvivel.consumer.settings.states.VerifyEmailState
import com.ralvivel.consumer.settings.viewmodels.VerifyEmailViewModel
import com.ralvivel.customer.profile.edit.EditProfileFlow
import kotlin.LazyThreadSafetyMode

class VerifyEmailActivity: BaseActivity(true) {

    companion object {
        /**
         * Intent extra keys: the address being confirmed, and a boolean that clears the shared
         * emailSent flag.
         */
        const val EMAIL_ADDRESS = "new_email"
        const val ARG_RESTART_FLOW = "restart"
    }

    /**
     * NONE skips synchronization, so the binding must only ever be read from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SceneEditEmailCheckBinding.inflate(layoutInflater)
    }

    /**
     * The factory hands archExceptionHandler to the view model. The same instance is passed by
     * reference into the resend dialog, so both send actions to one view model.
     */
    private val viewModel: VerifyEmailViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, VerifyEmailViewModel::class.java)
    }

    /**
     * A missing extra yields false here and null for newEmail, and both cases are handled
     * downstream.
     */
    private val restartFlow by lazy {
        intent.getBooleanExtra(ARG_RESTART_FLOW, false)
    }

    private val newEmail by lazy {
        intent.getStringExtra(EMAIL_ADDRESS)
    }

    /**
     * The reset to false runs once, on the first read of this lazy value, and only when the
     * restart flag was set.
     */
    private val editProfileFlow by lazy {
        EditProfileFlow.getInstance(this).also {
            if (restartFlow) {
                it.uiModel.emailSent.set(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            // If the email was already sent, go back to the form (emailSent = false); otherwise finish.
            editProfileFlow.uiModel.emailSent.takeIf { it.get() }?.set(false) ?: finish()
        }
        // Android calls every onTextChanged before any afterTextChanged. So Updating reaches the
        // view model with the raw text before codeFormatter gets the editable.
        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { s?.let { code -> viewModel.codeFormatter(binding.codeEditText, code) } }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { viewModel.onUser(VerifyEmailAction.Updating(s.toString())) }
        })
        binding.signupEmailOpenApp.setOnClickListener { view ->
            view?.let { openEmail(it) }
        }
        binding.signupEmailNotReceived.setOnClickListenerThrottle { resendEmail() }
        // Verify carries whatever is in the field at tap time. The throttled listener limits
        // repeated taps.
        binding.fab.setOnClickListenerThrottle { viewModel.onUser(VerifyEmailAction.Verify(binding.codeEditText.text.toString())) }
        // A null or invalid address falls back to the description without an email. The resource
        // is first parsed to plain text and then parsed again as legacy HTML. Markup that the
        // first pass leaves as literal text is therefore rendered as styling.
        binding.tvHeader.text =
            (newEmail?.let {
                if (it.isValidEmail())  getString(R.string.dh_email_check_description, newEmail).fromHtml().toString()
                else getString(R.string.dh_email_check_description_no_email).fromHtml().toString()
            } ?: kotlin.run {
                getString(R.string.dh_email_check_description_no_email).fromHtml().toString()
            }).let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    /**
     * Every exit through finish, including Success and the back arrow, drops the shared
     * EditProfileFlow instance. A later screen then gets a fresh one.
     */
    override fun finish() {
        EditProfileFlow.destroyInstance()
        super.finish()
    }

    /**
     * Each emitted state is applied in full, with no memory of the previous one. Loading disables
     * every input and shows the loader, and Error restores exactly those views and shakes the code
     * field.
     */
    override suspend fun registerStateCollector() {
        viewModel.sharedFlow.collect {
            when (it) {
                is VerifyEmailState.Error -> {
                    binding.fab.setVisible()
                    binding.codeEditText.isEnabled = true
                    binding.signupEmailOpenApp.isEnabled = true
                    binding.signupEmailNotReceived.isEnabled = true
                    binding.tilfCode.isEnabled = true
                    binding.clpLoader.visibility = View.GONE
                    binding.codeEditText.animateError(vibrate = true)
                }
                VerifyEmailState.HideFab -> {
                    binding.fab.setGone()
                }
                VerifyEmailState.Loading -> {
                    binding.fab.setGone()
                    binding.codeEditText.isEnabled = false
                    binding.signupEmailOpenApp.isEnabled = false
                    binding.signupEmailNotReceived.isEnabled = false
                    binding.tilfCode.isEnabled = false
                    binding.clpLoader.visibility = View.VISIBLE
                }
                VerifyEmailState.ShowFab -> {
                    binding.fab.setVisible()
                }
                VerifyEmailState.Success -> {
                    binding.clpLoader.visibility = View.GONE
                    Toast.makeText(this, R.string.profile_edit_email_success, Toast.LENGTH_SHORT).show()
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                VerifyEmailState.HideRetry -> {
                    binding.fab.isEnabled = true
                    binding.codeEditText.isEnabled = true
                    binding.tvRetry.visibility = View.GONE
                    binding.signupEmailNotReceived.isEnabled = true
                }
                is VerifyEmailState.UpdateRetry -> {
                    // While a retry wait is active, code entry, resend and confirm stay disabled.
                    // The countdown text shows the state's seconds formatted by formatWaitSeconds,
                    // and HideRetry re-enables these views.
                    binding.codeEditText.isEnabled = false
                    binding.tvRetry.text =
                        getString(R.string.generic_too_many_retry_time, it.seconds.formatWaitSeconds())
                    binding.tvRetry.visibility = View.VISIBLE
                    binding.signupEmailNotReceived.isEnabled = false
                    binding.fab.isEnabled = false
                }
                // The resend states only touch the resend link and the loader, and they leave the
                // code field and confirm button as they are.
                VerifyEmailState.ResendError -> {
                    binding.signupEmailNotReceived.isEnabled = true
                    binding.clpLoader.visibility = View.GONE
                }
                VerifyEmailState.ResendSuccess -> {
                    binding.signupEmailNotReceived.isEnabled = true
                    binding.clpLoader.visibility = View.GONE
                }
                VerifyEmailState.Resending -> {
                    binding.signupEmailNotReceived.isEnabled = false
                    binding.clpLoader.visibility = View.VISIBLE
                }
            }
        }
    }


    // region - Internal

    private fun openEmail(view: View) {
        val emailIntent = openEmailApp(view.context)
        // A null intent, or one no installed app can handle, shows a snackbar instead of launching
        // anything.
        if (emailIntent?.resolveActivity(view.context.packageManager) != null) {
            startActivity(emailIntent)
        } else {
            Snackbar.make(
                view,
                R.string.signup_email_confirm_title,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    private fun resendEmail() {
        // The tag lets the fragment manager find the dialog, which holds the live view model and
        // address.
        ResendEmailDialogFragment(viewModel, newEmail).show(supportFragmentManager, "RESEND")
    }

    // endregion

    class ResendEmailDialogFragment(private val viewModel: VerifyEmailViewModel? = null, private val newEmail: String? = null): AppCompatDialogFragment() {

        /**
         * A null newEmail is sent to Resend as an empty string. A copy the system recreates has no
         * view model, so it closes.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            if (savedInstanceState != null) dismiss()
            return MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.signup_email_not_received)
                .setMessage(getString(R.string.signup_email_help_msg_cdata).fromHtml())
                .setPositiveButton(R.string.signup_email_resend) { _, _ ->
                    viewModel?.onUser(VerifyEmailAction.Resend(newEmail ?: ""))
                    dismiss()
                }.create()
        }
    }
}

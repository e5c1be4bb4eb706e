/*
 * Drives the email-confirmation step of signup: the user types the code sent by email, and each
 * edit is formatted, stored in the shared ProfileFlow UI model and sent to ConfirmEmailViewModel
 * as an Otp action. The view model's state stream comes back through onState, which toggles the
 * loader and inputs, shakes and clears the field on error, shows or hides the retry lockout, and
 * navigates on success. Injection in onAttach must finish before onCreateView reads the injected
 * fields, and onViewCreated starts collecting state before sending Init. Two nested dialogs let
 * the user change the address through ProfileFlow.changeEmail or ask for a resend.
 */
package com.ralvivel.consumer.signup.checkemail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.codeTextFormatter
import com.ralvivel.commons.isValidEmail
import com.ralvivel.commons.openEmailApp
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.formatWaitSeconds
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.models.errors.EmailTypoException
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentChangeEmailBinding
import com.ralvivel.consumer.signup.databinding.FragmentConfirmEmailBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorUi
import com.ralvivel.customer.appbase.errorUiHandler
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.shared.preferences.api.PreferencesDataSource

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

class ConfirmEmailFragment : BaseFragment() {

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileFlow: ProfileFlow

    /**
     * Built on first access and then kept for the fragment instance, so a later onCreateView call
     * returns the same root view.
     */
    private val binding: FragmentConfirmEmailBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentConfirmEmailBinding.inflate(layoutInflater)
    }

    /**
     * The factory receives archExceptionHandler, so failures raised inside the view model go to
     * the fragment's error handling.
     */
    private val viewModel: ConfirmEmailViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            ConfirmEmailViewModel::class.java
        )
    }

    /**
     * Holds the lockTime subscription from onCreateView; it is cleared in onDestroy, not when the
     * view is destroyed.
     */
    private val rxSubscription: CompositeDisposable = CompositeDisposable()

    /**
     * Dagger injects analytics, preferences and profileFlow here, before any view code touches
     * them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerSignupComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The callback is added disabled and with an empty body, so back presses go to other
        // callbacks unless something enables it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
        }

        // The result is switched to the UI scheduler because the subscriber writes to views.
        rxSubscription.add(
            profileFlow.uiModel.lockTime
                .toRxObservable()
                .observeOn(SchedulerProvider.ui())
                .subscribe { lockTime ->
                    binding.timer.text = getString(R.string.generic_too_many_retry_time, lockTime.formatWaitSeconds())
                    // A lockTime of 0 hides the timer, while any positive value shows it with the
                    // formatted wait.
                    binding.timer.visibility = if (lockTime > 0) View.VISIBLE else View.GONE
                }
        )

        // This fills the header from the stored address right away; the Init state later rewrites
        // it from state.current.
        val profileEmailAddress = preferences.profileEmailAddress
        if (profileEmailAddress.isNotNullOrEmpty()) {
            binding.header.text = getString(R.string.dh_email_check_description, profileEmailAddress).fromHtml()
        }
        binding.signupEmailOpenApp.setOnClickListener { openEmail(it) }
        binding.genericEdit.setOnClickListener {
            // The fragment's own view model is handed to the dialog so that a successful email
            // change can be reported back as EmailUpdate.
            EditEmailDialogFragment.show(parentFragmentManager, viewModel)
        }
        binding.signupEmailNotReceived.setOnClickListener {
            ResendEmailDialogFragment().show(parentFragmentManager, "RESEND")
        }
        binding.codeEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The formatter runs first, so the value stored in emailCheckCode is the formatted
            // text rather than the raw keystrokes.
            override fun afterTextChanged(editable: Editable?) {
                codeFormatter(binding.codeEditText, binding.codeEditText.editableText)
                profileFlow.uiModel.emailCheckCode.set(binding.codeEditText.editableText.toString())
                viewModel.onUser(ConfirmEmailAction.Otp(editable.toString()))
            }
        })

        binding.tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        binding.tvContactUs.setOnClickListener {
            findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before Init is sent, so the state produced by Init reaches onState.
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(ConfirmEmailAction.Init)
    }

    override fun onResume() {
        super.onResume()

        // Re-emits the current email only when one is set, so views and subscribers bound to it
        // refresh after the user comes back to the screen.
        profileFlow.uiModel.email.let { emailField ->
            if (emailField.get() != null) {
                emailField.notifyChange()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rxSubscription.dispose()
    }

    @Suppress("LongMethod") // one repeatable pattern
    internal fun onState(state: ConfirmEmailState) {
        when (state) {
            is ConfirmEmailState.Init -> {
                binding.header.text = getString(R.string.dh_email_check_description, state.current?.email).fromHtml()
            }
            ConfirmEmailState.Loading -> {
                binding.loader.show(true)
                binding.signupEmailOpenApp.isEnabled = false
                binding.genericEdit.isEnabled = false
                binding.signupEmailNotReceived.isEnabled = false
                binding.codeTextInputLayout.isEnabled = false
            }
            is ConfirmEmailState.Error -> {
                binding.loader.show(false)
                binding.signupEmailOpenApp.isEnabled = true
                binding.genericEdit.isEnabled = true
                binding.signupEmailNotReceived.isEnabled = true
                binding.codeTextInputLayout.isEnabled = true

                context?.vibrateForError()

                // The block given to shakeError empties both the field and the stored code, so the
                // next attempt starts from an empty value.
                binding.codeEditText.startAnimation(shakeError {
                    binding.codeEditText.text?.clear()
                    profileFlow.uiModel.emailCheckCode.set("")
                })
                Toast.makeText(context, R.string.wall20_code_invalid, Toast.LENGTH_LONG).show()
            }
            ConfirmEmailState.Success -> {
                // Popping up to the graph's start destination, inclusive, clears the back stack,
                // so Back from the document chooser does not return to signup.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(findNavController().graph.startDestinationId, true).build()

                findNavController().navigate(
                    com.ralvivel.consumer.signup.R.id.action_confirmEmailFragment_to_documentChooserFragment,
                    null,
                    navOptions
                )
            }
            ConfirmEmailState.EmailResent -> {
                // Unlike Init, this reads the address from the ProfileFlow UI model, which the
                // edit dialog updates.
                binding.header.text = getString(R.string.dh_email_check_description, profileFlow.uiModel.email.get()).fromHtml()
            }
            // Ends the lockout: input is enabled and focused with the keyboard, and the timer is
            // hidden.
            ConfirmEmailState.DisableCounter -> {
                binding.codeTextInputLayout.isEnabled = true
                binding.codeEditText.isEnabled = true
                binding.codeEditText.focusAndShowKeyboard()
                binding.timer.visibility = View.GONE
            }
            is ConfirmEmailState.EnableCounter -> if (state.showMessage) {
                binding.codeEditText.hideSoftInput()
                binding.codeTextInputLayout.isEnabled = false
                binding.codeEditText.isEnabled = false
                binding.timer.text = getString(R.string.generic_too_many_retry_time, state.seconds.formatWaitSeconds())
                binding.timer.show(state.seconds > 0)
            }
        }
    }

    /**
     * Opening the mail app is tracked first; if no activity can handle the intent, or the intent
     * is null, a snackbar appears instead.
     */
    private fun openEmail(view: View) {
        analytics.trackOpenEmail()
        val emailAppIntent = openEmailApp(requireActivity())
        if (emailAppIntent?.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(emailAppIntent)
        } else {
            Snackbar.make(view, R.string.signup_email_confirm_title, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun codeFormatter(editText: EditText, s: Editable) {
        codeTextFormatter(editText, s, intArrayOf(3))
    }

    /**
     * Dialog that edits the address held in ProfileFlow's emailTempNew. OK stays disabled until
     * the new value is a valid email that differs from the current one.
     */
    class EditEmailDialogFragment : AppCompatDialogFragment() {

        @Inject
        lateinit var activeRepository: ActiveRepository

        override fun onAttach(context: Context) {
            super.onAttach(context)
            DaggerSignupComponent.factory()
                .create((context.applicationContext as App).appComponent)
                .inject(this)
        }

        /**
         * Set only through newInstance; if the FragmentManager recreates the dialog, this stays
         * null and the success path skips the view-model call.
         */
        internal var viewModel: ConfirmEmailViewModel? = null

        /**
         * Reads the positive button of the built AlertDialog, so it may be accessed only after
         * onCreateDialog has returned, as in the posted block below.
         */
        internal val positiveButton: Button by lazy {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        }

        /**
         * Builds an error handler bound to the given fragment's child FragmentManager and
         * lifecycleScope; the snackbar anchor falls back to the activity's content view when the
         * fragment has no view of its own.
         */
        private fun exceptionHandler(
            fragment: Fragment,
            view: View = fragment.view ?: (fragment.activity as BaseActivity).findViewById(android.R.id.content),
            isCriticalBlocking: Boolean = true,
            onErrorHandled: (ErrorUi) -> Boolean = { false }
        ): (Throwable) -> Unit = errorUiHandler(
            view,
            fragment.childFragmentManager,
            isCriticalBlocking,
            onErrorHandled,
            activeRepository = activeRepository,
            coroutineScope = fragment.lifecycleScope
        )
        /**
         * Re-read from the hosting activity on each access, so the changeEmail subscription is
         * tied to the activity's lifetime rather than the dialog's.
         */
        private val rxSubscription: CompositeDisposable get() = (activity as BaseActivity).rxSubscription

        /**
         * Holds subscriptions that end with this dialog.
         */
        private val dialogSubscription: CompositeDisposable = CompositeDisposable()

        override fun onDestroy() {
            super.onDestroy()
            dialogSubscription.dispose()
        }

        @Suppress("SwallowedException") // no need for exception
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.generic_edit)

            val binding = DataBindingUtil.inflate<FragmentChangeEmailBinding>(
                LayoutInflater.from(context),
                com.ralvivel.consumer.signup.R.layout.fragment_change_email,
                null,
                false
            )

            val uiModel = ProfileFlow.getInstance(requireActivity())
            binding.uiModel = uiModel.uiModel

            // Posted so it runs after the dialog is built: the cursor moves to the end of the
            // bound text and the button subscription can reach positiveButton.
            binding.editTempMail.post {
                binding.editTempMail.setSelection(binding.editTempMail.text?.length ?: 0)

                dialogSubscription.add(
                    uiModel.uiModel.emailTempNew
                        .toRxObservable()
                        .subscribe(
                            {
                                positiveButton.isEnabled = it.isValidEmail() && it != uiModel.uiModel.email.get()
                            },
                            {
                                // errors are ignored
                            }
                        )
                )
            }

            return builder
                .setView(binding.root)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val currentFlow = ProfileFlow.getInstance(requireActivity())
                    currentFlow
                        .changeEmail(currentFlow.uiModel.emailTempNew.get().orEmpty(), true)
                        .apply {
                            // On success the view model gets EmailUpdate and the dialog closes;
                            // failures go to the error handler below.
                            rxSubscription.add(
                                subscribe(
                                    { viewModel?.onUser(ConfirmEmailAction.EmailUpdate); dismiss() },
                                    exceptionHandler(
                                        this@EditEmailDialogFragment,
                                        onErrorHandled = {
                                            if (it.tr is EmailTypoException) {
                                                // A typo error is handled here by clearing the
                                                // entered code, and returning true marks it as
                                                // handled; any other error returns false.
                                                ProfileFlow.getInstance(requireActivity()).uiModel.emailCheckCode.set("")
                                                true
                                            } else {
                                                false
                                            }
                                        }
                                    )
                                )
                            )
                        }
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
                .create()
                .also {
                    // Asks the host window to show the soft keyboard along with the dialog.
                    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) }
        }

        companion object {

            fun show(fragmentManager: FragmentManager, viewModel: ConfirmEmailViewModel) {
                // The "EDIT" tag check keeps a second tap from stacking another edit dialog.
                if (fragmentManager.findFragmentByTag("EDIT") == null) {
                    newInstance(viewModel).show(fragmentManager, "EDIT")
                }
            }

            private fun newInstance(viewModel: ConfirmEmailViewModel) =
                EditEmailDialogFragment().apply { this.viewModel = viewModel }
        }
    }

    /**
     * Dialog that explains the missing email and asks ProfileFlow to send it again. Unlike the
     * edit dialog, it is shown without a duplicate-tag check.
     */
    class ResendEmailDialogFragment : AppCompatDialogFragment() {

        @Inject
        lateinit var activeRepository: ActiveRepository

        override fun onAttach(context: Context) {
            super.onAttach(context)
            DaggerSignupComponent.factory()
                .create((context.applicationContext as App).appComponent)
                .inject(this)
        }

        private fun exceptionHandler(
            fragment: Fragment,
            view: View = fragment.view ?: (fragment.activity as BaseActivity).findViewById(android.R.id.content),
            isCriticalBlocking: Boolean = true,
            onErrorHandled: (ErrorUi) -> Boolean = { false }
        ): (Throwable) -> Unit = errorUiHandler(
            view,
            fragment.childFragmentManager,
            isCriticalBlocking,
            onErrorHandled,
            activeRepository = activeRepository,
            coroutineScope = fragment.lifecycleScope
        )

        @Suppress("TooGenericExceptionCaught", "SwallowedException") // no need for exception
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.signup_email_not_received)
                .setMessage(getString(R.string.signup_email_help_msg_cdata).fromHtml())
                .setPositiveButton(R.string.signup_email_resend) { _, _ ->
                    try {
                        // resendEmail is called directly, so only exceptions thrown during this
                        // call reach the handler; dismiss runs whether or not it fails.
                        ProfileFlow.getInstance(requireActivity()).resendEmail()
                    } catch (exception: Exception) {
                        exceptionHandler(this@ResendEmailDialogFragment)(exception)
                    }

                    dismiss()
                }
                .create()
    }
}

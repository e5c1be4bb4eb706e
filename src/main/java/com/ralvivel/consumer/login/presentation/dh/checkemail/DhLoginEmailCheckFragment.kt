/*
 * Shows the screen where the user types the code sent by email, verifies it automatically once
 * uiModel marks it valid, and offers opening a mail app, resending the email or getting help.
 * Reactive fields of uiModel are bridged to Rx and update views on the UI scheduler, with every
 * subscription held in one CompositeDisposable that is cleared when the view goes and disposed
 * with the fragment. Events from the ViewModel drive error reporting, the shake-and-clear on a
 * wrong code, and navigation.
 */
package com.ralvivel.consumer.login.presentation.dh.checkemail

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.codeTextFormatter
import com.ralvivel.commons.openEmailApp
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.applySystemBarInsets
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.formatWaitSeconds
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.login.R
import com.ralvivel.consumer.login.databinding.FragmentAuthDhLoginEmailCheckBinding
import com.ralvivel.consumer.login.presentation.dh.BaseDhFragment
import com.ralvivel.consumer.login.presentation.dh.checkemail.model.DhEmailCheckAction
import com.ralvivel.consumer.login.presentation.dh.checkemail.model.DhEmailCheckEvent
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.customer.analytics.getAnalytics
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DhLoginEmailCheckFragment : BaseDhFragment() {

    private lateinit var binding: FragmentAuthDhLoginEmailCheckBinding

    /**
     * Created lazily on first access, through a factory given the application, this fragment and
     * archExceptionHandler.
     */
    private val viewModel by viewModels<DhEmailCheckViewModel> {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            DhEmailCheckViewModel::class.java
        )
    }

    /**
     * Lives as long as the fragment: clear in onDestroyView still accepts new subscriptions when
     * the view is recreated, while dispose in onDestroy makes it reject any later additions.
     */
    private val rxSubscription = CompositeDisposable()

    inner class Handler {

        fun codeFormatter(editText: EditText, editable: Editable) {
            // Bound from the layout through binding.handler and delegates all formatting to the
            // shared codeTextFormatter.
            codeTextFormatter(editText, editable, intArrayOf(3))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_auth_dh_login_email_check,
                container,
                false
            )
        // Both variables are set before the root is returned, so layout expressions have their
        // model and handler on the first bind.
        binding.uiModel = uiModel
        binding.handler = Handler()
        setupUi()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers run here, after onCreateView has assigned binding, because every subscriber
        // writes to binding views.
        setupObservers()
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    private fun setupUi() {
        binding.root.applySystemBarInsets()

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.signupEmailOpenApp.setOnClickListener { openEmail() }

        binding.signupEmailNotReceived.setOnClickListener { resendEmail() }

        // The email is read once here, so a later change to emailText does not refresh the
        // disclaimer.
        binding.disclaimer.text = getString(
            ResourcesR.string.dh_email_check_description,
            uiModel.emailText.get()
        ).fromHtml()

        binding.tvContactUs.text = getString(ResourcesR.string.signup_generic_help_button_title_format).fromHtml()
        binding.tvContactUs.setOnClickListener { findNavController().navigate(R.id.dhHelpDialogFragment) }
    }

    /**
     * The validity stream applies distinctUntilChanged before filter, so VerifyEmail fires once
     * per rise to true: the values true, true, false, true give two verifications.
     */
    private fun setupObservers() {
        rxSubscription += uiModel.emailLoading.toRxObservable().subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui()).subscribe { binding.loader.show(it) }

        // Verify as soon as the entered code becomes valid
        rxSubscription += uiModel.emailCheckValid.toRxObservable().distinctUntilChanged()
            .filter { it }.subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui())
            .subscribe { viewModel.onUser(DhEmailCheckAction.VerifyEmail) }

        rxSubscription += uiModel.emailEnabled.toRxObservable().subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui()).subscribe {
                binding.codeEditText.isEnabled = it
            }

        // Unlike the other streams it sets no subscribeOn, only observeOn, before rewriting the
        // retry text with the formatted wait.
        rxSubscription += uiModel.pinLockTime.toRxObservable().observeOn(SchedulerProvider.ui()).subscribe {
            binding.retryText.text = getString(
                ResourcesR.string.generic_too_many_retry_time, it.formatWaitSeconds()
            )
        }
    }

    private fun onEvent(event: DhEmailCheckEvent) {
        when (event) {
            is DhEmailCheckEvent.Error -> {
                // A general error goes both to dhFlow and to the generic exception handler bound
                // to the root view.
                dhFlow.handleWallyErrorInDh(event.throwable)
                exceptionHandler(binding.root).invoke(
                    event.throwable
                )
            }

            is DhEmailCheckEvent.PinError -> {
                dhFlow.handleWallyErrorInDh(event.throwable)
                // A wrong code additionally passes through the anti-hammering check, vibrates only
                // while an activity is attached, and shakes the field.
                dhFlow.checkAntiHammering(event.throwable)
                activity?.vibrateForError()
                binding.codeEditText.startAnimation(
                    shakeError {
                        // The entered code is emptied from within the callback given to
                        // shakeError, not directly in this branch.
                        uiModel.emailCheckCode.set("")
                    }
                )
            }

            is DhEmailCheckEvent.NavigateNext -> findNavController().navigate(event.destId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting queues the focus request on the view, so the keyboard is asked for outside the
        // onResume call itself.
        binding.codeEditText.post {
            binding.codeEditText.focusAndShowKeyboard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rxSubscription.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxSubscription.dispose()
    }

    private fun resendEmail() {
        // The analytics event fires as soon as the link is tapped, whether or not the user then
        // confirms a resend.
        requireContext().getAnalytics().fireEvent("signup_noreceived_mail")
        showResendEmailDialog()
    }

    private fun openEmail() {
        requireContext().getAnalytics().fireEventWithOrigin("signup_login_open_mail", "login")
        val intent = openEmailApp(requireActivity())

        // The snackbar fallback covers both a null intent and an intent no installed activity can
        // handle; -1 is Snackbar.LENGTH_SHORT.
        if (intent != null && intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            Snackbar.make(binding.root, ResourcesR.string.signup_email_confirm_title, -1).show()
        }
    }

    private fun showResendEmailDialog() {
        MaterialAlertDialogBuilder(requireContext()).setTitle(ResourcesR.string.signup_email_not_received)
            .setMessage(
                getString(ResourcesR.string.login_email_help_msg_cdata).fromHtml()
            ).setPositiveButton(
                ResourcesR.string.signup_email_resend
            ) { dialog, _ ->
                viewModel.onUser(DhEmailCheckAction.ResendEmail)
                // Only the positive button sends ResendEmail; closing the dialog any other way
                // sends nothing.
                dialog.dismiss()
            }.show()
    }
}

/*
 * Drives the email step of a signup flow. It inflates a data-bound layout tied to the inherited
 * uiModel, strips whitespace from typed input and sends Next clicks to the view model as actions.
 * Rx subscriptions link loading and validity state to the loader and the Next button, while
 * view-model events are collected to navigate or to handle errors. An EmailTypoException opens a
 * dialog whose OK repeats the Next action with true. Subscriptions are cleared when the view is
 * destroyed and disposed when the fragment is.
 */
package com.ralvivel.consumer.login.presentation.dh.email

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.applySystemBarInsets
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.login.R
import com.ralvivel.consumer.login.databinding.FragmentAuthDhSignupEmailBinding
import com.ralvivel.consumer.login.presentation.dh.BaseDhFragment
import com.ralvivel.consumer.login.presentation.dh.email.model.DhSignupEmailAction
import com.ralvivel.consumer.login.presentation.dh.email.model.DhSignupEmailEvent
import com.ralvivel.consumer.models.errors.EmailTypoException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.properties.Delegates

class DhSignupEmailFragment : BaseDhFragment() {

    private val viewModel by viewModels<DhSignupEmailViewModel> {
        ArchViewModelFactory(
            requireActivity().application, this, this::archExceptionHandler, DhSignupEmailViewModel::class.java
        )
    }

    /**
     * Reading this before onCreateView assigns it throws, because Delegates.notNull has no initial
     * value.
     */
    private var binding: FragmentAuthDhSignupEmailBinding by Delegates.notNull()

    /**
     * Shared across view lifecycles: clear() in onDestroyView allows new subscriptions after the
     * view is recreated, and dispose() in onDestroy ends it for good.
     */
    private val rxSubscription = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil
                .inflate<FragmentAuthDhSignupEmailBinding>(inflater, R.layout.fragment_auth_dh_signup_email, container, false)
                .apply {
                    uiModel = this@DhSignupEmailFragment.uiModel
                }

        setupUi()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    private fun setupUi() {
        binding.root.applySystemBarInsets()
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.teEmail.filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                source.toString().filterNot { it.isWhitespace() }
            }
        )
        binding.genericNext
            .setOnClickListener {
                viewModel.onUser(DhSignupEmailAction.NextButtonClicked())
            }
        binding.tvContactUs.text = getString(com.ralvivel.consumer.resources.R.string.signup_generic_help_button_title_format).fromHtml()
        binding.tvContactUs.setOnClickListener {
            findNavController().navigate(R.id.dhHelpDialogFragment)
        }
    }

    private fun setupObservers() {
        // Shows or hides the loader on each emission of the flow-level emailLoading value.
        rxSubscription += dhFlow.uiModel.emailLoading.toRxObservable()
            .subscribe { binding.loader.show(it) }

        // combineLatest emits only once both sources have emitted, then on every change. For
        // example, valid=true with loading=true disables Next. The work happens inside the
        // combiner, and both subscribe handlers ignore values and errors.
        rxSubscription += Observable.combineLatest(
            uiModel.emailValid.toRxObservable(),
            uiModel.emailLoading.toRxObservable()
        ) { isEmailValid, isLoading ->
            binding.genericNext.isEnabled = isEmailValid && !isLoading
        }.subscribe({
            /* Do nothing */
        }, {
            /* Do nothing */
        })
    }

    internal fun onEvent(event: DhSignupEmailEvent) {
        when (event) {
            is DhSignupEmailEvent.NavigateNext -> findNavController().navigate(event.destId)
            is DhSignupEmailEvent.Error -> {
                // The throwable goes to dhFlow first and is then passed to exceptionHandler.
                dhFlow.handleWallyErrorInDh(event.throwable)
                exceptionHandler(binding.root) {
                    // The lambda returns true for EmailTypoException after showing the dialog, and
                    // false for any other error.
                    return@exceptionHandler when (val throwable = it.tr) {
                        is EmailTypoException -> {
                            showEmailErrorDialog(throwable)
                            true
                        }
                        else -> false
                    }
                }(event.throwable)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so focus and the keyboard come back each time the screen returns
        // to the foreground.
        binding.teEmail.focusAndShowKeyboard()
    }

    override fun onDestroyView() {
        // Clears the subscriptions before the view goes away, so their callbacks stop touching the
        // old binding.
        rxSubscription.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxSubscription.dispose()
    }

    private fun showEmailErrorDialog(e: EmailTypoException) {
        // When problematicDomain is true the discouraged-domain message is shown, otherwise the
        // typo message.
        val message = if (e.problematicDomain)
            com.ralvivel.consumer.resources.R.string.dh_email_insert_discouraged
        else
            com.ralvivel.consumer.resources.R.string.dh_email_insert_typo
        // OK sends NextButtonClicked(true) before dismissing, while Cancel only dismisses and
        // sends nothing.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                viewModel.onUser(DhSignupEmailAction.NextButtonClicked(true))
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}

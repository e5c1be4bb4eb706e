/*
 * Runs the tax-code step of signup. It forwards the user's typing, focus changes and button taps
 * to TaxCodeViewModel as TaxCodeAction values, then draws the TaxCodeState it gets back and
 * follows TaxCodeEvent navigation. Dagger injection in onAttach must come before analytics is read
 * in onViewCreated. The binding is built in onCreateView before the state flow is collected, so
 * onState can always use it.
 */
package com.ralvivel.consumer.signup.taxcode

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.CharFilter
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentTaxcodeBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.App

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class TaxCodeFragment : BaseFragment() {

    @Inject
    lateinit var analytics: SignupAnalytics

    /**
     * Inflated anew for each view in onCreateView and only touched on the main thread.
     */
    private lateinit var binding: FragmentTaxcodeBinding

    /**
     * Lazily built on first access by ArchViewModelFactory, which receives the application, this
     * fragment and archExceptionHandler.
     */
    private val viewModel by viewModels<TaxCodeViewModel> {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            TaxCodeViewModel::class.java
        )
    }

    /**
     * The cast requires the application context to be App; any other Application class throws
     * ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerSignupComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaxcodeBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.genericNext.setOnClickListener {
            viewModel.onUser(TaxCodeAction.NextButtonPressed)
        }
        // Only letters and digits, always upper case
        binding.taxCodeTV.filters = binding.taxCodeTV.filters + CharFilter(Char::isLetterOrDigit) + InputFilter.AllCaps()
        // Sends the whole current text after every edit. Programmatic setText in the ResumeTaxCode
        // branch also fires this, so the view model gets the restored code back as a
        // TaxCodeChanged.
        binding.taxCodeTV.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onUser(TaxCodeAction.TaxCodeChanged(s.toString()))
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Reports both gaining and losing focus, so the view model sees each transition.
        binding.taxCodeTV.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onUser(TaxCodeAction.TaxCodeFocusChanged(hasFocus))
        }
        // The help label is an HTML-formatted string resource, and tapping it opens the signup
        // help dialog.
        binding.tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        binding.tvContactUs.setOnClickListener {
            findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
        }
        return binding.root
    }

    // Long-click handler that requests the tax code calculation; not registered on any view
    private fun onCalculateTaxCodeLongClick(view: View): Boolean {
        viewModel.onUser(TaxCodeAction.CalculateTaxCode)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires each time the view is created, so it fires again when returning from the back
        // stack.
        analytics.visualizedSignupDocument("italian_tax_code")

        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    override fun onResume() {
        super.onResume()
        // Init is sent on every resume, not only the first, and the field regains focus and the
        // keyboard each time.
        viewModel.onUser(TaxCodeAction.Init)
        binding.taxCodeTV.focusAndShowKeyboard()
    }


    private fun onEvent(event: TaxCodeEvent) = when (event) {
        is TaxCodeEvent.NavigateNext -> {
            // Pops up to and including the graph's start destination, so Back from the next screen
            // cannot return to this flow.
            val options = NavOptions.Builder()
                .setPopUpTo(findNavController().graph.startDestinationId, true)
                .build()
            findNavController().navigate(event.destId, null, options)
        }
    }

    /**
     * Each state sets only some views and leaves the rest as they were. For example, Loading
     * disables the field and button, but Success re-enables only the field, so the button stays
     * disabled until a Fab state arrives.
     */
    private fun onState(state: TaxCodeState) = when (state) {
        is TaxCodeState.Fab -> {
            binding.genericNext.isEnabled = state.isValid
        }
        is TaxCodeState.Error -> {
            // Error re-enables the field and button and hides the loader so the user can retry.
            showError(state.error)
            binding.taxCodeTV.isEnabled = true
            binding.loader.setGone()
            binding.genericNext.isEnabled = true
        }
        TaxCodeState.Loading -> {
            binding.loader.setVisible()
            binding.taxCodeTV.isEnabled = false
            binding.genericNext.isEnabled = false
        }
        is TaxCodeState.ResumeTaxCode -> {
            // Leaves the enabled flags untouched, keeping whatever an earlier state set.
            binding.loader.setGone()
            binding.taxCodeTV.setText(state.taxCode)
        }
        TaxCodeState.Success -> {
            binding.taxCodeTV.isEnabled = true
            binding.loader.setGone()
        }
    }
}

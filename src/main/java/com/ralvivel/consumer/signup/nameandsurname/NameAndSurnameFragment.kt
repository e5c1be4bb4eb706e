/*
 * Runs the signup step that collects a first, middle and last name and passes it to
 * NameAndSurnameViewModel. Text edits, focus changes and the next button become
 * NameAndSurnameAction values sent through onUser. The view model answers with state updates,
 * which fill the fields, enable the button and show errors, and with one-off events that trigger
 * navigation. Pressing next shows a saving indicator and locks the inputs until a NavigateNext
 * event or an Error state unlocks them. The binding is inflated once and reused for the fragment's
 * whole life, so listeners are attached only on the first view creation.
 */
package com.ralvivel.consumer.signup.nameandsurname

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.PersonNameFilter
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.signup.SignupType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.databinding.FragmentNameAndSurnameBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.nameandsurname.model.NameAndSurnameAction
import com.ralvivel.consumer.signup.nameandsurname.model.NameAndSurnameEvent
import com.ralvivel.consumer.signup.nameandsurname.model.NameAndSurnameState
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

/**
 * Dependencies are injected in onAttach through a Dagger component built from the application's
 * appComponent, before any view is created.
 */
class NameAndSurnameFragment @Inject constructor() : BaseFragment() {

    /**
     * Inflated lazily from the fragment's own layoutInflater and kept after the view is destroyed,
     * so every onCreateView returns the same root with its text intact. The NONE mode relies on
     * all access happening on the main thread.
     */
    private val binding: FragmentNameAndSurnameBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentNameAndSurnameBinding.inflate(layoutInflater)
    }

    /**
     * Set on the first onCreateView so the one-time setup below never adds listeners or filters a
     * second time.
     */
    private var viewsConfigured = false

    /**
     * Scoped to this fragment; the factory receives archExceptionHandler so errors from the view
     * model go to the base fragment's handler.
     */
    private val viewModel: NameAndSurnameViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, NameAndSurnameViewModel::class.java)
    }

    // Falls back to SignupType.Fast when no signup type is passed in the arguments
    private val signupType: SignupType by lazy {
        requireArguments().getSerializableSafe(SIGNUP_TYPE_ARG, SignupType::class.java) ?: SignupType.Fast
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the application object is not an App.
        DaggerSignupComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) { }

        // The binding is kept across view recreations, so its listeners and filters are set once.
        if (viewsConfigured) return binding.root
        viewsConfigured = true

        with(binding) {
            // Locks all three fields and the button before sending the action, so the user cannot
            // edit or tap twice while saving. The NavigateNext handler in onEvent and the Error
            // branch in onState undo exactly these changes.
            genericNext.setOnClickListener {
                savingData.setVisible()
                nameEditText.isEnabled = false
                middleNameEditText.isEnabled = false
                surnameEditText.isEnabled = false
                genericNext.isEnabled = false
                viewModel.onUser(NameAndSurnameAction.NextButtonPressed)
            }

            // Appends to the field's existing filters array instead of replacing it, so any
            // filters set in the layout still apply. The one-time guard keeps the filter from
            // being added again.
            nameEditText.filters += PersonNameFilter()
            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Reads the field rather than s. This also fires for setText calls made in
                    // onState, so values the view model pushes come back to it as FirstNameChanged
                    // actions.
                    viewModel.onUser(NameAndSurnameAction.FirstNameChanged(binding.nameEditText.text.toString()))
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            nameEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onUser(NameAndSurnameAction.FirstNameFocusChanged(hasFocus))
            }

            middleNameEditText.filters += PersonNameFilter()
            middleNameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onUser(NameAndSurnameAction.MiddleNameChanged(binding.middleNameEditText.text.toString()))
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            middleNameEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onUser(NameAndSurnameAction.MiddleNameFocusChanged(hasFocus))
            }


            surnameEditText.filters += PersonNameFilter()
            surnameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onUser(NameAndSurnameAction.LastNameChanged(binding.surnameEditText.text.toString()))
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            surnameEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onUser(NameAndSurnameAction.LastNameFocusChanged(hasFocus))
            }

            // The contact text is parsed from an HTML-formatted string resource. Tapping it opens
            // the signup help dialog through the navigation graph.
            tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
            tvContactUs.setOnClickListener {
                findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are collected immediately, while state is collected with the view lifecycle. Init
        // is sent only after both collectors are registered.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)

        viewModel.onUser(NameAndSurnameAction.Init)
    }

    /**
     * The branch first restores the controls locked by the next button. When clearBackStack is
     * true, it pops up to the graph's start destination inclusively, so the earlier screens leave
     * the back stack. Otherwise it forwards the signup type to the next screen under the same
     * argument key.
     */
    private fun onEvent(event: NameAndSurnameEvent) = when (event) {
        is NameAndSurnameEvent.NavigateNext -> {
            binding.savingData.setGone()
            binding.nameEditText.isEnabled = true
            binding.middleNameEditText.isEnabled = true
            binding.surnameEditText.isEnabled = true
            binding.genericNext.isEnabled = true
            if (event.clearBackStack) {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(findNavController().graph.startDestinationId, true).build()
                findNavController().navigate(event.destinationId, null, navOptions)
            } else {
                findNavController().navigate(
                    event.destinationId,
                    Bundle().serializable(SIGNUP_TYPE_ARG to signupType),
                )
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun titleLongClicked(view: View): Boolean {
        viewModel.onUser(NameAndSurnameAction.TitleLongClicked)
        return true
    }

    /**
     * UpdatePersonalInfo fills all three fields and unlocks them but leaves the button to ShowFab.
     * UpdateNameAndSurname sets only the first name and surname and leaves the middle name as it
     * is.
     */
    private fun onState(state: NameAndSurnameState) = when (state) {
        is NameAndSurnameState.UpdatePersonalInfo -> {
            binding.nameEditText.setText(state.name)
            binding.middleNameEditText.setText(state.middleName)
            binding.surnameEditText.setText(state.lastName)
            binding.savingData.setGone()
            binding.nameEditText.isEnabled = true
            binding.middleNameEditText.isEnabled = true
            binding.surnameEditText.isEnabled = true
        }
        is NameAndSurnameState.UpdateNameAndSurname -> {
            binding.nameEditText.setText(state.name)
            binding.surnameEditText.setText(state.surname)
        }
        is NameAndSurnameState.ShowFab -> {
            // Only the enabled flag changes; the button stays visible whatever isVisible holds.
            binding.genericNext.isEnabled = state.isVisible
        }
        is NameAndSurnameState.Error -> {
            showError(state.error)
            binding.savingData.setGone()
            binding.nameEditText.isEnabled = true
            binding.middleNameEditText.isEnabled = true
            binding.surnameEditText.isEnabled = true
            binding.genericNext.isEnabled = true
        }
        is NameAndSurnameState.MiddleNameCaptionVisible -> {
            binding.signupIdentityMiddleNameFootnote.isVisible = state.isVisible
        }
    }

    override fun onResume() {
        super.onResume()
        // Focuses the first-name field and opens the keyboard only when that field is empty. On
        // return to a screen whose name is already filled, focus stays where it was.
        if (!binding.nameEditText.text.isNullOrEmpty()) return
        binding.nameEditText.focusAndShowKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard for whichever view holds focus in the activity, if there is one. It
        // does nothing once the fragment is detached.
        activity?.currentFocus?.hideSoftInput()
    }

    companion object {
        /**
         * The same key is used to read the incoming argument and to pass it to the next
         * destination.
         */
        const val SIGNUP_TYPE_ARG = "signupType"
    }
}

/*
 * Runs the IBAN step of signup. User input goes to IbanViewModel as IbanAction values, and
 * IbanUiState comes back to be drawn into the views. Dagger fills the fields in onAttach, and Init
 * is sent in onCreate. Once the view exists, one-off IbanEvent values show error dialogs or move
 * on to the profile finish step, while state drives the loader, the length limit, the bank name,
 * the buttons and the help bubble. Typed text, scanned values and state updates all meet in one
 * edit text, and onState only rewrites it when it differs.
 */
package com.ralvivel.consumer.signup.iban

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.internal.CheckableImageButton
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.CharFilter
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.createHelpBubble
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.safeShow
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentIbanBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.appbase.IbanNotSupportedDialogFragment
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import kotlin.LazyThreadSafetyMode
import javax.inject.Inject

class IbanFragment : BaseFragment() {

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: SignupAnalytics

    /**
     * The binding is inflated once per fragment instance and reused each time onCreateView runs
     * again, so views keep their listeners and filters across view recreation.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentIbanBinding.inflate(layoutInflater) }

    private val viewModel: IbanViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, IbanViewModel::class.java)
    }

    /**
     * Set once by showHelpBubble, and a non-null value stops a second bubble. After that, only its
     * visibility changes, following bubbleVisible.
     */
    private var helpBubble: View? = null

    /**
     * Guards the one-time filter and TextWatcher setup. The binding outlives the view, so without
     * this flag each onCreateView would add another watcher and send every edit more than once.
     */
    private var ibanInputSetUp = false

    /**
     * Results other than RESULT_OK are ignored. An OK result with no "iban" extra still sends
     * IbanScanned with an empty string.
     */
    private val ibanScanActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                analytics.trackIbanScanResult(result = "Ok")
                val iban = result.data?.getStringExtra("iban") ?: ""
                viewModel.onUser(IbanAction.IbanScanned(iban))
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be an App, or the cast throws. Injection runs before
        // onViewCreated, which uses analytics.
        DaggerSignupComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, so it runs once per fragment instance, not again when only the view is
        // recreated.
        viewModel.onUser(IbanAction.Init)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The callback is added disabled, so back presses pass through unchanged while it stays
        // so.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {}
        setupTestContentGenerator()
        return setup(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.visualizedSignupDocument(visualizedStep = "iban")
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.uiState, ::onState)
    }

    /**
     * ApiError with IBAN_NOT_SUPPORTED opens a dedicated dialog. Any other ApiError is shown
     * inline on the input layout. Every other throwable gets the generic error dialog.
     */
    private fun onEvent(event: IbanEvent) {
        when (event) {
            is IbanEvent.ShowErrorDialog -> when (event.throwable) {
                is ApiError -> when (event.throwable.wallyError) {
                    WallyError.IBAN_NOT_SUPPORTED -> IbanNotSupportedDialogFragment().show(
                        parentFragmentManager,
                        "IBAN_NOT_SUPPORTED"
                    )

                    else -> binding.ibanInputLayout.error = event.throwable.getLocalizedMessage(requireContext())
                }

                else -> ErrorDialogFragment.newInstance(
                    getString(R.string.wall1_generic), "none"
                ).safeShow(parentFragmentManager, "ERROR")
            }

            IbanEvent.NavigateNext -> {
                // Pops up to the graph's start destination inclusive and without saving state, so
                // back from the finish screen cannot return to this or earlier steps.
                val navBuilder = NavOptions.Builder().setPopUpTo(
                    findNavController().graph.startDestinationId, true, false,
                )
                findNavController().navigate(
                    com.ralvivel.consumer.signup.R.id.action_ibanFragment_to_signupProfileFinishFragment,
                    null,
                    navBuilder.build()
                )
            }
        }
    }

    private fun onState(state: IbanUiState) {
        with(binding) {
            loader.isVisible = state.isLoading
            // The comparison keeps setText from firing afterTextChanged again with the same value.
            // Without it, each state update would echo as a new IbanTextChanged.
            if (ibanEditText.text.toString() != state.iban) ibanEditText.setText(state.iban)
            ibanInputLayout.isEnabled = state.isLoading.not()
            // length
            ibanInputLayout.counterMaxLength = state.ibanMaxLength
            // A max length of 0 or less turns the counter off, and updateMaxLengthFilter then
            // drops any length limit.
            ibanInputLayout.isCounterEnabled = state.ibanMaxLength > 0
            ibanEditText.updateMaxLengthFilter(state.ibanMaxLength)
            // bank name
            tvBank.text = state.bankName
            tvBank.isVisible = state.bankName.isNotEmpty()
            // button next
            signupIbanWhy.isEnabled = state.isLoading.not()
            // Next needs both a valid IBAN and no load in progress.
            genericNext.isEnabled = state.isValidIban && state.isLoading.not()
            // Next and Skip are exclusive: showSkipIban shows only Skip, otherwise only Next.
            genericNext.isVisible = state.showSkipIban.not()
            // skip for now button
            genericSkipForNow.isVisible = state.showSkipIban
            // help bubble
            helpBubble?.isVisible = state.bubbleVisible
        }
    }

    private fun setup(binding: FragmentIbanBinding) =
        binding.apply {
            genericNext.setOnClickListener {
                root.clearFocus()
                viewModel.onUser(IbanAction.Save)
            }
            genericSkipForNow.setOnClickListener {
                root.clearFocus()
                viewModel.onUser(IbanAction.Skip)
            }
            ibanInputLayout.setEndIconOnClickListener {
                analytics.trackScanIban()
                ibanScanActivityResult.launch(junction.scan.iban)
            }
            // tooltip
            val scanButton =
                ibanInputLayout.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_end_icon)
            // Posting waits until the end icon is laid out before anchoring the bubble. Repeated
            // setup calls post again, but showHelpBubble returns early once a bubble exists.
            scanButton.post { showHelpBubble(scanButton) }
            //iban edit text
            if (!ibanInputSetUp) {
                ibanInputSetUp = true
                // The new filters are appended to whatever the layout already set. Because
                // updateMaxLengthFilter removes only LengthFilter, these two survive later length
                // changes.
                ibanEditText.filters += arrayOf<InputFilter>(CharFilter(Char::isLetterOrDigit), InputFilter.AllCaps())
                ibanEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Every change is reported, including text set from state or scans,
                        // because onState writes the same field.
                        viewModel.onUser(IbanAction.IbanTextChanged(s.toString()))
                    }
                })
            }
            // iban disclaimer text
            signupIbanMandateDisclaimerText.text = getString(R.string.signup_iban_mandate_disclaimer_text).fromHtml()
            signupIbanMandateDisclaimerText.setOnClickListenerThrottle {
                junction.faqRouter.detail.apply {
                    putExtra("UID", 18373323363229L)
                }.also { startActivity(it) }
            }
            // why iban text
            signupIbanWhy.text = getString(R.string.signup_iban_why).fromHtml()
            // why iban card
            whyIbanCard.setOnClickListener {
                analytics.trackWhyIban()
                junction.faqRouter.detail.apply {
                    putExtra("UID", 12147643469981L)
                }.also { startActivity(it) }
            }
            // contact us
            tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
            tvContactUs.setOnClickListener {
                findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
            }
        }

    /**
     * Returns true so a long-click listener would mark the event as consumed.
     */
    private fun onTitleLongClicked(view: View) = run {
        viewModel.onUser(IbanAction.TitleLongClicked)
        true
    }

    /**
     * Replaces every LengthFilter and keeps the others. For example, filters [CharFilter, AllCaps,
     * LengthFilter(34)] with a new max length of 27 become [CharFilter, AllCaps,
     * LengthFilter(27)]. With 0, they become [CharFilter, AllCaps] and the length is unlimited.
     */
    private fun EditText.updateMaxLengthFilter(newMaxLength: Int) {
        val currentFilters = filters
        val newFilters = currentFilters.filterNot { it is InputFilter.LengthFilter }.toMutableList()
        if (newMaxLength > 0) {
            // creiamo un nuovo filtro con la lunghezza massima e lo aggiungiamo alla lista
            newFilters.add(InputFilter.LengthFilter(newMaxLength))
        }
        filters = newFilters.toTypedArray()
    }

    private fun showHelpBubble(view: View) {
        // Shown at most once per fragment instance. With no activity attached, neither the bubble
        // nor ShowHelpBubble happens, so a later post can still try.
        if (helpBubble != null) return
        activity?.let { activity ->
            helpBubble = view.createHelpBubble(
                activity,
                getString(R.string.iban_scan_tooltip),
            )
            viewModel.onUser(IbanAction.ShowHelpBubble)
        }
    }

    private fun setupTestContentGenerator() {
    }

    /**
     * Clearing focus and hiding the keyboard on pause keeps the soft input from staying open over
     * a dialog, scan screen or next destination.
     */
    override fun onPause() {
        super.onPause()
        binding.root.clearFocus()
        binding.ibanInputLayout.apply {
            clearFocus()
            hideSoftInput()
        }
    }
}

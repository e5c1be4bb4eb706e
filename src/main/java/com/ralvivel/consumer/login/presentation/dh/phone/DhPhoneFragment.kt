/*
 * Runs the phone-number step of a sign-in flow: it wires the number field, country-prefix row,
 * consent switches and legal-document links, and turns each user change into a DhPhoneAction sent
 * to DhPhoneViewModel. The view model answers with DhPhoneState, which onState copies into the
 * views, and with DhPhoneEvent values that onEvent turns into navigation, SMS retrieval or error
 * handling. Loading, validity and region also live in observable fields on dhFlow.uiModel and
 * uiModel, which Rx subscriptions in rxSubscription watch and which activity results write to.
 * Injection in onAttach must come first, because dhRepository backs localData; setupUi runs while
 * the view is built, and the observers start in onViewCreated.
 */
package com.ralvivel.consumer.login.presentation.dh.phone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.ServicesUtils
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.phonePrefix
import com.ralvivel.consumer.extensions.applySystemBarInsets
import com.ralvivel.consumer.extensions.setTextWithClickableLinks
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.login.databinding.FragmentAuthDhPhoneBinding
import com.ralvivel.consumer.login.presentation.dh.BaseDhFragment
import com.ralvivel.consumer.login.presentation.dh.changephone.DhPhoneChangeFragment
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneAction
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneEvent
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneState
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.models.LegalDocument
import com.ralvivel.consumer.models.LegalDocumentGroup
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.NavigationItemView
import com.ralvivel.consumer.views.button.CustomButtonStyles
import com.ralvivel.consumer.views.phonecodepicker.CountryPhoneCodeActivity
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.auth.DhLocalDataSource
import com.ralvivel.customer.appdata.auth.DhRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch

class DhPhoneFragment : BaseDhFragment() {

    @Inject
    lateinit var dhRepository: DhRepository

    /**
     * Inflated on first access and kept for the fragment's whole life, so a recreated view gets
     * the same root; NONE skips locking, which relies on every access coming from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentAuthDhPhoneBinding.inflate(layoutInflater) }

    /**
     * Stays null until the load in onCreateView succeeds, so link taps before that, or after a
     * failed load, open nothing.
     */
    private var legalDocuments: List<LegalDocument>? = null

    private val viewModel: DhPhoneViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            DhPhoneViewModel::class.java
        )
    }

    /**
     * Cleared at the start of setupObservers so repeated view creation does not stack
     * subscriptions, and disposed in onDestroy; a disposed CompositeDisposable disposes anything
     * added later straight away.
     */
    private val rxSubscription = CompositeDisposable()

    /**
     * Lazy because dhRepository is injected only in onAttach; the phone-hint observer is the first
     * reader.
     */
    private val localData: DhLocalDataSource by lazy { dhRepository.localData }
    private val servicesUtils by lazy { ServicesUtils(requireContext()) }

    /**
     * Registered when the fragment is constructed, as the result API requires. On RESULT_OK the
     * returned country code updates the shared region field, which the observer in setupObservers
     * forwards to the view model, and rebinds the prefix row.
     */
    private val showPhoneCodeActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getStringExtra("selected_country_code")?.let { countryCode ->
                uiModel.phoneRegionName.set(countryCode)
                binding.phonePrefix.bind(countryCode.toNavigationItemModel())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach fills the @Inject fields before any lifecycle step below reads
        // them.
        DaggerStartUpComponent.factory().create((requireContext().applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Loads the documents for the current UI language; any exception is swallowed, leaving
        // legalDocuments null.
        lifecycleScope.launch {
            try {
                legalDocuments = dhFlow.getLegalDocuments(getString(R.string.current_language))
            } catch (e: Exception) {
                // do nothing
            }
        }
        // Registered with enabled set to false, so back presses pass through to other callbacks
        // while it stays disabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
        }
        setupUi()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.uiState, ::onState)
    }

    private fun setupUi() {
        with(binding) {
            root.applySystemBarInsets()
            // Seeds the prefix row from the region currently held in uiModel.
            phonePrefix.bind(uiModel.getPhoneRegion().toNavigationItemModel())
            tncSwitch.setOnCheckedChangeListener { _, b -> viewModel.onUser(DhPhoneAction.TnCSwitchCheckChanged(b)) }
            tncInvestSwitch.setOnCheckedChangeListener { _, b ->
                viewModel.onUser(DhPhoneAction.TnCSwitchInvestCheckChanged(b))
            }
            // Every edit is sent to the view model; onState writes the text back only when it
            // differs, which keeps the watcher from looping.
            insertPhoneDhTextinput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        viewModel.onUser(DhPhoneAction.PhoneTextChanged(s.toString()))
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
            signupPhoneNumberChange.setOnClickListener {
                DhPhoneChangeFragment.show(parentFragmentManager)
            }
            insertPhoneDhButtonNext.setOnClickListener {
                // The promotional consent is read at click time rather than kept in state.
                viewModel.onUser(DhPhoneAction.NextButtonClicked(binding.promotionalConsentSwitch.isChecked))
            }
            tncText.setTextWithClickableLinks(
                getString(R.string.signup_phone_privacy_terms_and_conditions_agreements_text),
                ContextCompat.getColor(requireContext(), R.color.txt_copy_paragraph)
            ) {
                // The link tag picks the first document of the matching group, so "terms" maps to
                // TERMS_AND_CONDITIONS; an unknown tag, a missing document or a null file gives
                // null, and nothing opens.
                val url = when (it) {
                    "terms" -> legalDocuments
                        ?.firstOrNull { doc -> doc.group == LegalDocumentGroup.TERMS_AND_CONDITIONS }?.file?.url

                    "privacy" -> legalDocuments
                        ?.firstOrNull { doc -> doc.group == LegalDocumentGroup.PRIVACY_POLICY }?.file?.url

                    else -> null
                }
                url?.let { openUrlInCustomTab(requireContext(), it) }
            }
            binding.tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
            binding.tvContactUs.setOnClickListener {
                findNavController().navigate(com.ralvivel.consumer.login.R.id.dhHelpDialogFragment)
            }
        }
    }

    private fun setupObservers() {
        rxSubscription.clear()
        // While loading, the loader shows and the phone input is disabled, so the number cannot
        // change during a request.
        rxSubscription += dhFlow.uiModel.phoneLoading.toRxObservable().observeOn(SchedulerProvider.ui())
            .subscribeOn(SchedulerProvider.ui()).subscribe {
                binding.loader.show(it)
                binding.phoneTextInput.isEnabled = !it
            }

        rxSubscription += dhFlow.uiModel.phoneRegionName.toRxObservable().observeOn(SchedulerProvider.ui())
            .subscribeOn(SchedulerProvider.ui()).subscribe({
                viewModel.onUser(DhPhoneAction.PhoneRegionChanged(it))
            }, {
                it.printStackTrace()
            })

        // combineLatest emits only after both fields have emitted once; Next is enabled only when
        // valid and not loading, so valid true and loading true leaves it disabled. The subscriber
        // is empty because the combiner already sets the button.
        rxSubscription += Observable.combineLatest(
            uiModel.phoneValid.toRxObservable(),
            uiModel.phoneLoading.toRxObservable()
        ) { phoneNumberValid: Boolean, phoneNumberLoading: Boolean ->
            binding.insertPhoneDhButtonNext.isEnabled = !phoneNumberLoading && phoneNumberValid
        }.subscribe({
        }, {
            // do nothing
        })

        // The hint picker opens only when the flag is true, the login tour has started and no
        // number has been retrieved yet; its result arrives in onActivityResult under
        // PLAY_SERVICE_PHONE_HINT.
        rxSubscription += dhFlow.uiModel.retrievePhoneNumberFromGoogle.toRxObservable().subscribe({
            if (it && localData.loginTourStarted && !localData.phoneRetrieved) {
                servicesUtils.showPhoneNumberHint()?.intentSender?.let {
                    startIntentSenderForResult(it, PLAY_SERVICE_PHONE_HINT, null, 0, 0, 0, null)
                }
            }
        }, {
            it.printStackTrace()
        })
    }

    /**
     * The when covers each DhPhoneEvent case, so a new event type must be handled here.
     */
    internal fun onEvent(event: DhPhoneEvent) = when (event) {
        DhPhoneEvent.StartSmsRetriever -> {
            servicesUtils.startSmsRetriever()
        }

        is DhPhoneEvent.NavigateNext -> {
            findNavController().navigate(event.destId)
        }

        is DhPhoneEvent.Error -> {
            // The error goes to dhFlow first and then to the handler bound to the root view.
            dhFlow.handleWallyErrorInDh(event.throwable)
            exceptionHandler(binding.root).invoke(event.throwable)
        }
    }

    internal fun onState(uiState: DhPhoneState) {
        // Skipping equal text avoids re-firing the TextWatcher and resetting the cursor; after a
        // real change the cursor moves to the end.
        if (uiState.phoneNumber != binding.insertPhoneDhTextinput.text.toString()) {
            binding.insertPhoneDhTextinput.setText(uiState.phoneNumber)
            binding.insertPhoneDhTextinput.setSelection(uiState.phoneNumber.length)
        }
        // Keeps uiModel's number in step with state, writing only when the value changed.
        if (uiState.phoneNumber != uiModel.phoneNumber.get()) {
            uiModel.phoneNumber.set(uiState.phoneNumber)
        }
        with(binding.insertPhoneDhButtonNext) {
            CustomButtonStyles.run {
                val newStyle = if (uiState.btnNextSecondaryStyle) {
                    secondaryButtonStyle
                } else {
                    primaryButtonStyle
                }
                // Restyles only when the style actually changes.
                if (style != newStyle) {
                    changeStyle(newStyle)
                }
            }
        }
        // CompoundButton calls its listener only when the checked value changes, so echoing state
        // back sends an action only if the view and state disagreed.
        binding.tncSwitch.isChecked = uiState.tncSwitchChecked
        if (uiState.isPromotionalConsentVisible) {
            binding.promotionalConsentLayout.visibility = View.VISIBLE
        } else {
            binding.promotionalConsentLayout.visibility = View.GONE
        }
        if (uiState.isTnCVisible) {
            binding.termsAndConditions.visibility = View.VISIBLE
        } else {
            binding.termsAndConditions.visibility = View.GONE
        }
        // The card border turns to the alert colour while showTnCAlert is set, together with the
        // proceed text below.
        binding.termsAndConditions.setStrokeColor(
            if (uiState.showTnCAlert) {
                ContextCompat.getColorStateList(requireContext(), R.color.brd_textfield_alert)
            } else {
                ContextCompat.getColorStateList(requireContext(), R.color.brd_card_default)
            }
        )
        binding.signupPhonenumberPrivacyTermsConditionsProceedText.isVisible = uiState.showTnCAlert
        if (!uiState.showInvestToggle) {
            binding.termsAndConditionsInvest.visibility = View.GONE
        } else {
            binding.termsAndConditionsInvest.visibility = View.VISIBLE
        }
        // The same echo rule as tncSwitch applies to the invest switch listener.
        binding.tncInvestSwitch.isChecked = uiState.tncInvestSwitchChecked
    }

    override fun onResume() {
        super.onResume()
        // Focus and the keyboard return on every resume, including coming back from the pickers.
        binding.insertPhoneDhTextinput.focusAndShowKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxSubscription.dispose()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Element 0 of the resolved list is treated as the number and element 1 as the region
        // code.
        if (requestCode == PLAY_SERVICE_PHONE_HINT && resultCode == Activity.RESULT_OK) {
            servicesUtils.resolveCountryAndNumberPhone(data)?.let {
                // Forcing loading false and valid true lets the combined observer enable Next at
                // once.
                dhFlow.uiModel.phoneLoading.set(false)
                dhFlow.uiModel.phoneValid.set(true)
                it.getOrNull(0)?.let {
                    viewModel.onUser(DhPhoneAction.PhoneTextChanged(it))
                }
                dhFlow.uiModel.apply {
                    phoneRegionName.set(it[1])
                    // indexOf gives -1 when the region is not among availableRegions.
                    phoneRegionSelected.set(availableRegions.indexOf(it[1]))
                }
                binding.phonePrefix.bind(it[1].toNavigationItemModel())
                // Submits straight away, so picking a hinted number skips the manual Next tap.
                viewModel.onUser(DhPhoneAction.NextButtonClicked(binding.promotionalConsentSwitch.isChecked))
            }
        }
    }

    /**
     * Builds the prefix row from a region code: flag URL, country name and formatted dialling
     * prefix; tapping it opens the country picker through showPhoneCodeActivity.
     */
    private fun String.toNavigationItemModel() = NavigationItemView.NavigationItemViewModel(
        iconUrl = resources.getString(com.ralvivel.consumer.views.R.string.flags_url, this),
        title = countryName(),
        message = resources.getString(R.string.phone_prefix, phonePrefix().toString())
    ) {
        showPhoneCodeActivity.launch(CountryPhoneCodeActivity.newIntent(requireContext()))
    }

    companion object {
        /**
         * Request code that onActivityResult uses to tell the phone-hint result from other
         * results.
         */
        private const val PLAY_SERVICE_PHONE_HINT = 1000
    }
}

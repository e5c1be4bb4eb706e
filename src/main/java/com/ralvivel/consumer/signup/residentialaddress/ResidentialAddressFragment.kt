/*
 * Drives the signup residential address form: it forwards each edit, focus change, selection and
 * click to the view model as an action. It renders the state, the address and city prediction
 * lists, and one-off events that the view model emits. The binding is inflated once per fragment
 * instance and kept after its view is destroyed, so listeners and adapters are attached only on
 * the first onCreateView. Dagger injection runs in onAttach, before any view work. Collectors
 * start in onViewCreated and are followed by Init, while onResume sends ScreenResumed every time.
 */
package com.ralvivel.consumer.signup.residentialaddress

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.CountryAdapter
import com.ralvivel.consumer.signup.CountryItem
import com.ralvivel.consumer.signup.PlaceAdapter
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentResidentialAddressBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.residentialaddress.model.ResidentialAddressAction
import com.ralvivel.consumer.signup.residentialaddress.model.ResidentialAddressEvent
import com.ralvivel.consumer.signup.residentialaddress.model.ResidentialAddressState
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class ResidentialAddressFragment : BaseFragment() {

    @Inject
    lateinit var signupAnalytics: SignupAnalytics

    /**
     * Created on first access and never released, so the same views come back when the fragment's
     * view is recreated; lazy(NONE) skips locking because the binding is used only from the main
     * thread.
     */
    private val binding by lazy(NONE) {
        FragmentResidentialAddressBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment, so state and predictions survive view recreation; the factory is
     * handed archExceptionHandler for errors raised by the view model.
     */
    private val viewModel by viewModels<ResidentialAddressViewModel> {
        DefaultViewModelFactory(::archExceptionHandler, ResidentialAddressViewModel::class.java)
    }

    /**
     * The country item-click handler maps the clicked position back through this list, so it must
     * keep the order in which setup adds it to countryAdapter.
     */
    private val countryList by lazy {
        availableRegions.map { CountryItem(it, it.countryName()) }
    }

    private val placeCityAdapter by lazy { PlaceAdapter() }
    private val placeAddressAdapter by lazy { PlaceAdapter() }
    private val countryAdapter by lazy { CountryAdapter(requireContext()) }

    /**
     * True once setup has run on the retained binding; its listeners and adapters stay attached.
     */
    private var isBindingSetUp = false

    /**
     * signupAnalytics is usable only after this injection, so it must not be read before the
     * fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerSignupComponent
            .factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupTestContentGenerator()
        // For example, returning from the next step recreates the view: the flag is already true,
        // so the root is returned unchanged. Running setup again would call countryAdapter.addAll
        // a second time and list every country twice.
        if (isBindingSetUp) return binding.root
        isBindingSetUp = true
        return setup(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events use collectFlowImmediate, while state and both prediction lists use
        // collectFlowWithLifecycle; all are registered before Init is sent, so the view model's
        // response to Init has collectors in place.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
        collectFlowWithLifecycle(viewModel.addressPredictions, onValue = { placeAddressAdapter.submitList(it) })
        collectFlowWithLifecycle(viewModel.cityPredictions, onValue = { placeCityAdapter.submitList(it) })

        viewModel.onUser(ResidentialAddressAction.Init)
    }

    private fun setupTestContentGenerator() {
    }

    private fun onEvent(event: ResidentialAddressEvent) {
        when (event) {
            is ResidentialAddressEvent.ShowErrorDialog -> showError(event.throwable)
            is ResidentialAddressEvent.NavigateToNextStep -> {
                with(event) {
                    // Pops up to and including the graph's start destination before navigating, so
                    // back from the next step cannot return to this form.
                    if (clearBackStack) {
                        val navOptions: NavOptions = NavOptions.Builder()
                            .setPopUpTo(findNavController().graph.startDestinationId, true).build()
                        findNavController().navigate(
                            event.destinationId,
                            null,
                            navOptions
                        )
                    } else {
                        findNavController().navigate(event.destinationId)
                    }
                }
            }

            ResidentialAddressEvent.Close -> activity?.finish()
            is ResidentialAddressEvent.NavigateBack -> {
                // navigateUp returns false when there is nothing to pop; then the activity is
                // finished only for a periodic review, and otherwise the event has no effect.
                if (findNavController().navigateUp().not()) {
                    if (event.isFromPeriodicReview) activity?.finish()
                }
            }

            ResidentialAddressEvent.FocusAndShowKeyboard -> binding.address.focusAndShowKeyboard()
        }
    }

    private fun onState(state: ResidentialAddressState) {
        binding.loader.isVisible = state.isLoading
        binding.signupAddressTitle.text = state.title

        // The text is set only when it differs, because setText fires the text watcher, which
        // sends AddressChanged and produces a new state; without the check that loop would not
        // settle and the cursor would jump on each keystroke. The other fields use the same guard.
        if (state.streetName != binding.address.text.toString()) {
            binding.address.setText(state.streetName)
        }
        binding.address.isEnabled = !state.isLoading

        if (state.streetNumber != binding.number.text.toString()) {
            binding.number.setText(state.streetNumber)
        }
        binding.number.isEnabled = !state.isLoading

        if (state.postalCode != binding.postalCode.text.toString()) {
            binding.postalCode.setText(state.postalCode)
        }
        binding.postalCode.isEnabled = !state.isLoading

        if (state.city != binding.city.text.toString()) {
            binding.city.setText(state.city)
        }
        binding.city.isEnabled = !state.isLoading

        // If state.country matches no item, the spinner text is left as it is; passing false to
        // setText keeps the dropdown from filtering on the new text.
        countryList.firstOrNull { it.id == state.country }?.let {
            if (it.name != binding.countrySpinner.text.toString()) {
                binding.countrySpinner.setText(it.name, false)
            }
        }
        // Every input is disabled while loading, but the next button follows nextButtonEnabled on
        // its own.
        binding.countrySpinner.isEnabled = !state.isLoading

        binding.genericNext.text = state.btnNextLabel
        binding.genericNext.isEnabled = state.nextButtonEnabled
    }

    private fun setup(binding: FragmentResidentialAddressBinding) = with(binding) {
        toolbar.setNavigationOnClickListener {
            viewModel.onUser(ResidentialAddressAction.OnNavigateBackClick)
        }

        genericNext.setOnClickListener {
            viewModel.onUser(ResidentialAddressAction.NextButtonPressed)
        }

        countryAdapter.addAll(countryList)
        countrySpinner.setAdapter(countryAdapter)

        city.setAdapter(placeCityAdapter)
        address.setAdapter(placeAddressAdapter)

        address.addTextChangedListener(afterTextChanged = {
            viewModel.onUser(ResidentialAddressAction.AddressChanged(it.toString()))
        })
        address.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onUser(ResidentialAddressAction.AddressFocusChanged(hasFocus))
        }
        city.addTextChangedListener(afterTextChanged = {
            viewModel.onUser(ResidentialAddressAction.CityChanged(it.toString()))
        })
        city.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onUser(ResidentialAddressAction.CityFocusChanged(hasFocus))
        }
        // Clearing focus first makes CityFocusChanged(false) reach the view model before
        // CitySelected; the address handler below uses the same order.
        city.setOnItemClickListener { parent, _, position, _ ->
            city.clearFocus()
            // The prediction adapters hold plain strings, so the clicked item is cast straight to
            // String.
            val item = parent.getItemAtPosition(position) as String
            viewModel.onUser(ResidentialAddressAction.CitySelected(item))
        }
        address.setOnItemClickListener { parent, _, position, _ ->
            address.clearFocus()
            val item = parent.getItemAtPosition(position) as String
            viewModel.onUser(ResidentialAddressAction.AddressSelected(item))
        }
        number.addTextChangedListener(afterTextChanged = {
            viewModel.onUser(ResidentialAddressAction.StreetNumberChanged(it.toString()))
        })
        number.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onUser(ResidentialAddressAction.StreetNumberFocusChanged(hasFocus))
        }
        // Reads the field's text rather than the callback's Editable; both hold the same content
        // after the change.
        postalCode.addTextChangedListener(afterTextChanged = {
            viewModel.onUser(ResidentialAddressAction.PostalCodeChanged(postalCode.text.toString()))
        })
        postalCode.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onUser(ResidentialAddressAction.PostalCodeFocusChanged(hasFocus))
        }

        // pos indexes countryList directly; a position outside it is ignored through getOrNull.
        countrySpinner.setOnItemClickListener { _, _, pos, _ ->
            countryList.getOrNull(pos)?.id?.let {
                viewModel.onUser(ResidentialAddressAction.CountrySelected(it))
            }
        }
        // Tapping the country field drops focus from any text field and hides the keyboard, which
        // also sends that field's focus-lost action.
        countrySpinner.setOnClickListener {
            binding.root.clearFocus()
            binding.root.hideSoftInput()
        }

        // The help label comes from an HTML-formatted string resource and is rendered as styled
        // text.
        tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        tvContactUs.setOnClickListener {
            findNavController().navigate(
                com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment
            )
        }

        binding
    }

    private fun onTitleLongClicked(view: View): Boolean {
        viewModel.onUser(
            ResidentialAddressAction.TitleLongClicked
        )
        return true
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from the help dialog or a later step, not only
        // the first display.
        viewModel.onUser(ResidentialAddressAction.ScreenResumed)
    }
}

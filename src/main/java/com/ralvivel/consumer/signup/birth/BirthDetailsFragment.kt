/*
 * Signup step that collects a user's birth city, birth country, birth date, gender and
 * citizenship. Each widget reports its input to BirthDetailsViewModel as a BirthDetailsAction. The
 * fragment redraws the widgets from every BirthDetailsState the view model emits, and reacts to
 * one-off events by navigating or showing an error. onCreate sends Init once per fragment
 * instance, and onViewCreated starts collecting events, state and city predictions. The birth date
 * comes from a nested DatePickerFragment, which calls back through DateListener.setBirtDate; the
 * birthDate field carries the current date between onState, the picker launch and that callback.
 */
package com.ralvivel.consumer.signup.birth

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.signup.CountryAdapter
import com.ralvivel.consumer.signup.CountryItem
import com.ralvivel.consumer.signup.PlaceAdapter
import com.ralvivel.consumer.signup.birth.model.BirthDetailsAction
import com.ralvivel.consumer.signup.birth.model.BirthDetailsEvent
import com.ralvivel.consumer.signup.birth.model.BirthDetailsState
import com.ralvivel.consumer.signup.databinding.FragmentBirthDetailsBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.utils.toFormattedString
import java.time.LocalDate

class BirthDetailsFragment : BaseFragment(), DateListener {

    /**
     * Inflated once on first access and kept for the fragment's whole lifetime, so later
     * onCreateView calls return the same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBirthDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The factory receives archExceptionHandler as a function reference, so errors raised inside
     * the view model are routed back to this fragment.
     */
    private val viewModel by viewModels<BirthDetailsViewModel> {
        DefaultViewModelFactory(::archExceptionHandler, BirthDetailsViewModel::class.java)
    }

    private val placeCityAdapter by lazy {
        PlaceAdapter()
    }

    private val countryAdapter by lazy {
        CountryAdapter(requireContext())
    }
    /**
     * Each dropdown gets its own adapter instance filled with the same countries list, so a
     * position from either spinner indexes into countries.
     */
    private val citizenAdapter by lazy {
        CountryAdapter(requireContext())
    }

    /**
     * The list order sets the spinner positions used by the item click listeners; id holds the
     * region value sent to the view model, and name is the text shown and compared in onState.
     */
    private val countries by lazy {
        availableRegions.map { country ->
            CountryItem(
                id = country,
                name = country.countryName()
            )
        }
    }

    /**
     * Built from the same array resource given to genderSpinner.setSimpleItems, so a dropdown
     * index maps directly onto this list.
     */
    private val genderList by lazy {
        resources.getStringArray(R.array.pref_gender_list)
            .map { Gender(type = it, image = null) }
    }

    /**
     * Seeds the date picker's initial value; onState and setBirtDate keep it updated.
     */
    private var birthDate: LocalDate? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be App, or the cast throws before injection runs.
        DaggerSignupComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onUser(BirthDetailsAction.Init)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupTestContentGenerator()
        return binding.setup().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectFlowImmediate(viewModel.events, onValue = {
            onEvent(it)
        })

        collectFlowWithLifecycle(viewModel.state, onValue = { state ->
            onState(state)
        })

        collectFlowWithLifecycle(viewModel.cityPredictions, onValue = {
            placeCityAdapter.submitList(it)
        })
    }

    private fun onEvent(event: BirthDetailsEvent) {
        when (event) {
            is BirthDetailsEvent.ShowErrorDialog -> showError(event.throwable)
            is BirthDetailsEvent.NavigateNext -> {
                // Popping up to the graph's start destination, inclusive, clears every signup step
                // from the back stack, so Back from the next screen does not return here.
                NavOptions.Builder()
                    .setPopUpTo(
                        findNavController().graph.startDestinationId,
                        true
                    )
                    .build()
                    .let {
                        findNavController().navigate(
                            event.destId,
                            null,
                            it
                        )
                    }
            }
        }
    }

    private fun onState(state: BirthDetailsState) {
        binding.loader.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        // The text is only replaced when it differs, because setText fires the TextWatcher below;
        // without this guard each state emission would send BirthCity again and reset the cursor
        // while the user types.
        if (state.city != binding.birthplace.text.toString()) {
            binding.birthplace.setText(state.city)
        }
        binding.birthplace.isEnabled = !state.isLoading

        // An unknown or null country id matches nothing and leaves the spinner text as it is;
        // setText(..., false) sets the text without filtering, so the dropdown does not open.
        countries.firstOrNull { it.id == state.country }?.let {
            if (it.name != binding.countrySpinner.text.toString()) {
                binding.countrySpinner.setText(it.name, false)
            }
        }
        binding.countrySpinner.isEnabled = !state.isLoading

        // birthDate is only overwritten together with the visible text, so a date picked through
        // setBirtDate stays in place until the state carries a differently formatted birthday.
        if (state.birthday != binding.dateInput.text.toString()) {
            birthDate = state.birthDate
            binding.dateInput.setText(state.birthday)
        }
        binding.dateInput.isEnabled = !state.isLoading

        // Gender is matched and displayed by its type string, since the gender list has no
        // separate id.
        genderList.firstOrNull { it.type == state.gender }?.let {
            if (it.type != binding.genderSpinner.text.toString()) {
                binding.genderSpinner.setText(it.type, false)
            }
        }
        binding.genderSpinner.isEnabled = !state.isLoading

        countries.firstOrNull { it.id == state.citizenship }?.let {
            if (it.name != binding.citizenSpinner.text.toString()) {
                binding.citizenSpinner.setText(it.name, false)
            }
        }
        binding.citizenSpinner.isEnabled = !state.isLoading

        // The Next button follows only nextButtonEnabled, not isLoading, so the view model decides
        // whether it stays clickable during loading.
        binding.genericNext.isEnabled = state.nextButtonEnabled
    }

    private fun setupTestContentGenerator() {
    }

    private fun FragmentBirthDetailsBinding.setup(): FragmentBirthDetailsBinding {
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        genericNext.setOnClickListener {
            viewModel.onUser(BirthDetailsAction.NextButtonPressed)
        }

        // Gender Spinner
        genderSpinner.setSimpleItems(R.array.pref_gender_list)

        // Citizenship Spinner
        citizenAdapter.addAll(countries)
        citizenSpinner.setAdapter(citizenAdapter)

        // Nation Spinner
        countryAdapter.addAll(countries)
        countrySpinner.setAdapter(countryAdapter)

        // Birth City Autocomplete
        birthplace.setAdapter(placeCityAdapter)
        birthplace.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every change is forwarded, including programmatic ones; the guard in onState keeps
            // those from looping.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onUser(BirthDetailsAction.BirthCity(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        birthplace.setOnItemClickListener { parent, _, position, _ ->
            birthplace.clearFocus()
            // The adapter items must be Strings, or this cast throws on selection.
            viewModel.onUser(BirthDetailsAction.SelectBirthCity(parent.getItemAtPosition(position) as String))
        }

        // Gender Selection
        genderSpinner.setOnClickListener {
            // Clearing focus and hiding the keyboard stops the soft keyboard from covering the
            // dropdown list.
            root.clearFocus() // Clear the focus
            root.hideSoftInput()
        }
        genderSpinner.setOnItemClickListener { _, _, index, _ ->
            genderSpinner.clearFocus()
            // An index outside genderList sends an empty string rather than skipping the action.
            viewModel.onUser(
                BirthDetailsAction.SelectGender(
                    genderList.getOrNull(index)?.type.orEmpty()
                )
            )
        }

        // Country Selection
        countrySpinner.setOnClickListener {
            root.clearFocus() // Clear the focus
            root.hideSoftInput()
        }
        // An out-of-range position sends nothing.
        countrySpinner.setOnItemClickListener { _, _, position, _ ->
            countries.getOrNull(position)?.let { country ->
                viewModel.onUser(BirthDetailsAction.BirthCountry(country.id))
            }
        }

        // Citizenship Selection
        citizenSpinner.setOnClickListener {
            root.clearFocus() // Clear the focus
            root.hideSoftInput()
        }
        citizenSpinner.setOnItemClickListener { _, _, position, _ ->
            countries.getOrNull(position)?.let { country ->
                viewModel.onUser(BirthDetailsAction.SelectCitizenship(country.id))
            }
        }

        // Date Picker
        dateInput.setOnClickListenerThrottle {
            root.clearFocus() // Clear the focus
            root.hideSoftInput()
            // The fragment passes itself as the listener and the current birthDate as the starting
            // value, which may be null.
            DatePickerFragment.show(
                childFragmentManager,
                birthDate,
                this@BirthDetailsFragment
            )
        }

        // Help Button
        tvContactUs.text = getString(com.ralvivel.consumer.resources.R.string.signup_generic_help_button_title_format).fromHtml()
        tvContactUs.setOnClickListener {
            findNavController().navigate(
                com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment
            )
        }
        return this
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is raised on every resume, but only while the birth city is still empty.
        if (binding.birthplace.text.isEmpty()) {
            binding.birthplace.focusAndShowKeyboard()
        }
    }

    /**
     * Date picker dialog shown as a child fragment; the dialog answers through DateListener
     * instead of returning a value.
     */
    class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

        companion object {
            private const val SELECTED_DATE = "SELECTED_DATE"

            fun show(
                childFragmentManager: FragmentManager,
                date: LocalDate?,
                parentListener: DateListener
            ) {
                val fragment = DatePickerFragment()

                // The starting date is kept in the arguments, so it survives when the system
                // recreates the dialog; a null date is stored as well.
                fragment.arguments = Bundle().also { bundle ->
                    bundle.serializable(
                        SELECTED_DATE to date
                    )
                }

                // The listener is held in this field, not in the arguments. If the dialog is
                // recreated by the system, dateListener is null and the parent fragment is used.
                fragment.dateListener = parentListener
                fragment.show(childFragmentManager, "DATE")
            }
        }

        /**
         * Read lazily, so the arguments are only read once the dialog is first built.
         */
        private val selectedBirthDate: LocalDate? by lazy {
            requireArguments().getSerializableSafe(
                SELECTED_DATE, LocalDate::class.java
            )
        }
        var dateListener: DateListener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Default to 18 years ago when no date was selected
            val date = selectedBirthDate ?: LocalDate.now().minusYears(18)

            // Create a new instance of DatePickerDialog and return it
            // (DatePickerDialog months are zero-based)
            val dateDialog = DatePickerDialog(
                requireContext(),
                this,
                date.year,
                date.monthValue - 1,
                date.dayOfMonth
            )
            dateDialog.datePicker.touchables[0].performClick()
            return dateDialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            // The dialog reports months zero-based, so March arrives as 2 and becomes 3 here. If
            // neither the field nor the parent provides a listener, the picked date is dropped.
            val calendar = LocalDate.of(year, month + 1, day)
            (dateListener ?: parentFragment as? DateListener)?.setBirtDate(calendar)
        }
    }

    /**
     * Called from the picker dialog. It sets the field text directly with the pattern dd MMMM yyyy
     * and then informs the view model, whose next state text is then compared in onState.
     */
    override fun setBirtDate(date: LocalDate) {
        this.birthDate = date
        binding.dateInput.setText(date.toFormattedString("dd MMMM yyyy"))
        viewModel.onUser(BirthDetailsAction.SelectBirthDate(date))
    }

    /**
     * Every entry built in this fragment has a null image; only type is used for matching and
     * display.
     */
    data class Gender(val type: String?, val image: Drawable?)
}

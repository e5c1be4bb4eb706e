/*
 * Edits the parent or guardian details (first name, surname and phone number) of an underage
 * signup and submits them as a GuardianInfo through the view model. Each keystroke is forwarded to
 * the view model, and the states it emits enable the Next button, hide the loader, or navigate to
 * the waiting-approval screen carrying the submitted GuardianInfo. The phone region lives in
 * viewModel.phoneRegionName. The country picker sets it, and the prefix row, the phone formatter
 * and the E.164 normalizer all read it. The binding is built once per fragment instance and reused
 * when the view is rebuilt, so the one-time wiring is guarded by viewsSetUp.
 */
package com.ralvivel.consumer.signup.underage.edit

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.PersonNameFilter
import com.ralvivel.commons.phoneEditTextFormatter
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164
import com.ralvivel.consumer.extensions.phonePrefix
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.models.dto.profile.GuardianInfo
import com.ralvivel.consumer.models.dto.profile.UnderageRelationshipStatus
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentUnderageEditParentInfoBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.views.NavigationItemView.NavigationItemViewModel
import com.ralvivel.consumer.views.phonecodepicker.CountryPhoneCodeActivity
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

class UnderageEditParentInfoFragment : BaseFragment() {

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Inflated on first access and kept for the fragment's lifetime, so text typed into the fields
     * survives view recreation. It is not thread-safe, so touch it only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentUnderageEditParentInfoBinding.inflate(layoutInflater)
    }

    /** Set once setUpViews has run on the reused binding, so its listeners and filters are added only once. */
    private var viewsSetUp = false

    /**
     * The factory receives the application, this fragment as owner, and archExceptionHandler for
     * errors raised inside the view model.
     */
    private val viewModel: UnderageEditParentInfoViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            this::archExceptionHandler,
            UnderageEditParentInfoViewModel::class.java
        )
    }

    /**
     * Runs only on RESULT_OK with a selected_country_code extra. The field is cleared because its
     * digits were formatted for the old region. Clearing also fires the phone watcher, which sends
     * an empty PhoneNumberChanged.
     */
    private val showPhoneCodeActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("selected_country_code")?.let { countryCode ->
                viewModel.phoneRegionName = countryCode
                binding.editPhoneNumber.editableText.clear()
                binding.phonePrefix.bind(countryCode.toNavigationItemModel())
            }
        }
    }

    /**
     * Injection must finish here, because setUpViews reads sessionVariables in onCreateView and
     * onViewCreated reads analytics.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerSignupComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the first call wires listeners and filters; later calls return the same root.
        // Without the guard, each rebuild would stack another TextWatcher on each field.
        return binding.also {
            if (!viewsSetUp) {
                setUpViews(it)
                viewsSetUp = true
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, so returning from the back stack logs it again.
        analytics.visualizedSignupDocument("parent_info")
        collectFlowWithLifecycle(
            flow = viewModel.state,
            onValue = ::onState
        )
    }

    private fun setUpViews(binding: FragmentUnderageEditParentInfoBinding) {
        // When arguments exist, getBoolean returns false for a missing key, so the guardian-status
        // fallback applies only when the fragment has no arguments at all. For example, arguments
        // without HAS_ERROR hide the message even if the first guardian is REJECTED.
        binding.underageParentInfoRejectMessage.isVisible = arguments?.getBoolean(HAS_ERROR, false)
            ?: (sessionVariables.profile.current?.underage?.guardians?.firstOrNull()?.relationshipStatus == UnderageRelationshipStatus.REJECTED)

        binding.phonePrefix.bind(viewModel.phoneRegionName.toNavigationItemModel())

        binding.editName.apply {
            // Appends PersonNameFilter to the field's existing filters instead of replacing them.
            filters = filters.plus(PersonNameFilter())
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sends the whole current text on each change; the view model decides validity
                    // and reports it back through a Fab state.
                    viewModel.onUser(UnderageEditAction.NameChanged(s.toString()))
                }
            })
        }

        binding.editSurname.apply {
            filters = filters.plus(PersonNameFilter())
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onUser(UnderageEditAction.SurnameChanged(s.toString()))
                }
            })
        }

        binding.editPhoneNumber.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return

                    // Formats according to the current region. Any edit the formatter makes to s
                    // passes through this watcher again.
                    phoneEditTextFormatter(binding.editPhoneNumber, s, viewModel.phoneRegionName)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onUser(UnderageEditAction.PhoneNumberChanged(s.toString()))
                }
            })
        }

        binding.genericNext.run {
            // Sets only the initial state from the view model's current values; later changes
            // arrive as Fab states.
            isEnabled = viewModel.isFormValid()
            setOnClickListener {
                // The loader stays visible until a Navigate or Error state hides it. The phone
                // number is normalized with the region in effect at click time; the names are sent
                // as typed.
                binding.generalLoader.show()
                viewModel.onUser(
                    UnderageEditAction.Edit(
                        GuardianInfo(
                            guardianPhoneNumber = binding.editPhoneNumber.text.toString().normalizePhoneNumberE164(viewModel.phoneRegionName),
                            guardianName = binding.editName.editableText.toString(),
                            guardianSurname = binding.editSurname.editableText.toString()
                        )
                    )
                )
            }
        }

        binding.tvContactUs.run {
            text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
            setOnClickListener {
                // Opens the signup help dialog.
                findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
            }
        }

        // back press: registered disabled, with no action
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {}
    }

    /**
     * A Navigate state hands its guardianInfo to the next destination under GUARDIAN_INFO. An
     * Error state only hides the loader and leaves the form as it was.
     */
    private fun onState(state: UnderageEditState) {
        when (state) {

            is UnderageEditState.Navigate -> {
                binding.generalLoader.hide()
                findNavController().navigate(
                    com.ralvivel.consumer.signup.R.id.action_underage_edit_to_waiting_approval,
                    bundleOf().serializable(GUARDIAN_INFO to state.guardianInfo)
                )
            }

            is UnderageEditState.Fab -> binding.genericNext.run { isEnabled = state.isVisible }
            is UnderageEditState.Error -> binding.generalLoader.hide()
        }
    }

    /**
     * The receiver is a country region code. For example, a code like ES fills the flags_url
     * format for the icon, and its country name and phone prefix make the title and message.
     * Tapping the row opens the picker whose result is handled by showPhoneCodeActivity.
     */
    private fun String.toNavigationItemModel(): NavigationItemViewModel = NavigationItemViewModel(
        iconUrl = resources.getString(com.ralvivel.consumer.views.R.string.flags_url, this),
        title = countryName(),
        message = resources.getString(R.string.phone_prefix, phonePrefix().toString()),
        onCLick = { showPhoneCodeActivity.launch(CountryPhoneCodeActivity.newIntent(requireContext())) }
    )

    companion object {
        // Argument and bundle keys: HAS_ERROR is read in setUpViews, and GUARDIAN_INFO carries the
        // guardian info to the waiting-approval screen.
        const val HAS_ERROR = "HAS_ERROR"
        const val GUARDIAN_INFO = "GUARDIAN_INFO"
    }
}

/*
 * Shows a bottom sheet of actions for one IBAN: copy it, remove it, view its mandates or make it
 * primary. Callers use the companion's show(), which puts the IBAN in the arguments bundle and
 * passes the three callbacks to the constructor. Remove, view mandates and make primary call their
 * callbacks directly. Copy goes through the view model, whose state flow reaches onState and there
 * shows an error, a snackbar or the bank transfer screen.
 */
package com.ralvivel.consumer.settings.iban.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.databinding.FragmentIbanOptionsBinding
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment

/**
 * The callbacks are held only in this instance; a copy the system recreates starts with these
 * no-op defaults, so it closes.
 */
class IbanOptionsDialogFragment(
    private val onDelete: (MultiIbanResponse) -> Unit = { },
    private val onViewMandates: (MultiIbanResponse) -> Unit = { },
    private val onMakePrimary: (MultiIbanResponse) -> Unit = { },
) : BaseBottomSheetDialogFragment() {

    // Unsynchronized lazy because it is only touched on the main thread; the first access, in
    // onCreateView, inflates the layout.
    private val binding: FragmentIbanOptionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentIbanOptionsBinding.inflate(layoutInflater)
    }

    // Throws if the fragment has no arguments or if the stored value is not a MultiIbanResponse,
    // so the fragment must be built through newInstance.
    private val iban: MultiIbanResponse by lazy {
        val arguments = requireArguments()
        arguments.getSerializableSafe(ARG_IBAN, MultiIbanResponse::class.java) as MultiIbanResponse
    }

    // The factory takes the host activity's exception handler, so the host must be a BaseActivity
    // or this cast throws.
    private val viewModel: IbanOptionsViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application, this,
            (requireActivity() as BaseActivity)::archExceptionHandler,
            IbanOptionsViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects from the application's component before any view is built; the application must
        // be an App.
        DaggerSettingsComponent.factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // dismiss() does not return early, so the views below are still bound before the sheet
        // goes away.
        if (savedInstanceState != null) dismiss()

        binding.tvIbanValue.text = getString(R.string.account_verification_iban_title) + " " + iban.iban
        binding.alertButtonCopyIban.setOnClickListenerThrottle {
            viewModel.onUser(IbanOptionsAction.Copy(iban))
        }
        binding.alertButtonRemoveIban.setOnClickListenerThrottle {
            onDelete(iban)
            dismiss()
        }

        // A null mandate list counts as empty: two or more mandates give the plural title, exactly
        // one gives the download label, and zero hides the button.
        val mandates = iban.mandates?.data.orEmpty()
        binding.btnViewMandate.text =
            if (mandates.size > 1) getString(R.string.view_sepa_mandates_appbar_title)
            else getString(R.string.alert_button_download_mandate_v2)
        binding.btnViewMandate.setOnClickListenerThrottle { onViewMandates(iban) }
        binding.btnViewMandate.isVisible = mandates.isNotEmpty()

        // Unlike the other buttons, cancel may close the sheet even after the host's state is
        // saved.
        binding.genericCancel.setOnClickListenerThrottle { dismissAllowingStateLoss() }
        // Shown only for a VALID IBAN that is not already active and has no pending verifications
        // or mandates; an active IBAN never offers this.
        binding.alertButtonUseIban.show(
            iban.status == "VALID" && !iban.active && !iban.hasPendingVerifications && !iban.hasPendingMandates
        )
        binding.alertButtonUseIban.setOnClickListenerThrottle {
            // The spinner is cleared again when an Inbound state arrives in onState.
            binding.alertButtonUseIban.setLoading(true)
            onMakePrimary(iban)
            dismiss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects state only while the fragment's lifecycle allows it.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: IbanOptionsState) {
        when (state) {
            is IbanOptionsState.Error -> {
                // The sheet stays open behind the error dialog, which is shown on the parent's
                // manager.
                ErrorDialogFragment.newInstance(getString(R.string.wall1_generic), "none")
                    .show(parentFragmentManager, "ERROR")
            }
            IbanOptionsState.Copied -> {
                // The snackbar is attached to the activity's content view so it stays visible
                // after the sheet closes.
                dismiss()
                activity?.apply {
                    Snackbar.make(
                        findViewById(android.R.id.content),
                        R.string.generic_copied_to_clipboard,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
            is IbanOptionsState.Inbound -> {
                binding.alertButtonUseIban.setLoading(false)
                dismiss()
                val intent = junction.budget.bankTransferDetails
                // The screen being opened reads the inbound data from the "inbound" extra.
                intent.putExtra("inbound", state.inbound)
                startActivity(intent)
            }
        }
    }

    companion object {

        const val ARG_IBAN = "IBAN"

        /**
         * Shows the sheet under the tag "OPTIONS".
         */
        fun show(
            fragmentManager: FragmentManager,
            iban: MultiIbanResponse,
            onDelete: (MultiIbanResponse) -> Unit,
            onViewMandates: (MultiIbanResponse) -> Unit,
            onMakePrimary: (MultiIbanResponse) -> Unit,
        ) = newInstance(iban, onDelete, onViewMandates, onMakePrimary)
            .show(fragmentManager, "OPTIONS")

        private fun newInstance(
            iban: MultiIbanResponse,
            onDelete: (MultiIbanResponse) -> Unit,
            onViewMandates: (MultiIbanResponse) -> Unit,
            onMakePrimary: (MultiIbanResponse) -> Unit,
        ) = IbanOptionsDialogFragment(
            onDelete,
            onViewMandates,
            onMakePrimary
        ).apply {
            // Only the IBAN is stored in the bundle; the callbacks live in the constructor and are
            // not restored.
            arguments = Bundle().serializable(ARG_IBAN to iban)
        }

    }

}

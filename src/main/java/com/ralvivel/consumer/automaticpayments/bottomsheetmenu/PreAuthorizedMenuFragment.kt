/*
 * Shows a bottom-sheet menu for one pre-authorized payment and lets the user cancel it after
 * confirming in an alert. Once the view exists, the fragment collects the view model's state: a
 * loaded state fills in the shop name and date and wires the cancel button, and a deleted state
 * reports a change to the parent and closes the sheet. User choices go back to the view model as
 * actions, so the fragment never changes the payment itself. Callers open it through `show`, which
 * puts the payment in the arguments.
 */
package com.ralvivel.consumer.automaticpayments.bottomsheetmenu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.automaticpayments.databinding.FragmentPreAuthorizedMenuBinding
import com.ralvivel.consumer.automaticpayments.di.DaggerAutomaticPaymentsComponents
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import kotlin.LazyThreadSafetyMode

class PreAuthorizedMenuFragment : BaseBottomSheetDialogFragment() {

    /**
     * Inflated on first access, from `onCreateView`. The lazy holder has no locking, so only the
     * main thread may touch it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentPreAuthorizedMenuBinding.inflate(layoutInflater)
    }

    /**
     * The factory is given the application, this fragment and `archExceptionHandler`, which
     * handles errors raised by the view model.
     */
    private val viewModel: PreAuthorizedBottomSheetMenuViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            PreAuthorizedBottomSheetMenuViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection follows the view lifecycle, so `onState` runs only while the view exists.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: PreAuthProposalBottomSheetMenuState) {
        when (state) {
            is PreAuthProposalBottomSheetMenuState.DataLoaded -> {
                // A null shop sets null text, which leaves the field blank.
                binding.name.text = state.pendingPayment.shop?.name
                binding.authorisationDate.text =
                    state.pendingPayment.insertDateFormatted(requireContext())
                // Each loaded state replaces the previous listener, so the confirmation message
                // uses the latest shop name.
                binding.preauthorizedPaymentTokenCancelButtonTitle.setOnClickListener {
                    clickDelete(state.pendingPayment.shop?.name)
                }
            }
            is PreAuthProposalBottomSheetMenuState.Deleted -> {
                // The empty bundle means the result key alone tells the parent that the list
                // changed.
                setFragmentResult(SOMETHING_CHANGED, Bundle())
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dependency injection runs before the view model or view is used. It needs the host
        // application to be `App`.
        DaggerAutomaticPaymentsComponents.factory()
            .create((activity?.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.genericCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun deletePreAuthPayment() {
        // The fragment only sends `Refuse`. A successful delete comes back as the `Deleted` state.
        viewModel.onUser(PreAuthBottomSheetMenuAction.Refuse)
    }

    private fun clickDelete(name: String?) {
        // The request goes out only when the user taps the positive button. Either button closes
        // the dialog.
        requireContext().showAlertDialog(
            message = getString(R.string.preauthorized_payment_token_cancel_alert_message, name),
            positiveButton = getString(R.string.preauthorized_payment_token_cancel_alert_button_title),
            onPositiveButtonClick = {
                deletePreAuthPayment()
                it.dismiss()
            },
            negativeButton = getString(R.string.generic_not_now),
            onNegativeButtonClick = { it.dismiss() }
        )
    }

    companion object {
        private const val TAG = "DETAIL"
        const val SOMETHING_CHANGED = "SOMETHING_CHANGED"
        const val PAYMENT_KEY = "PAYMENT_KEY"

        private fun newInstance(payment: PreAuthorizedPaymentsResponse?): PreAuthorizedMenuFragment {
            // The payment is stored under `PAYMENT_KEY`. A null payment is stored as given.
            val args = Bundle().serializable(
                PAYMENT_KEY to payment
            )

            return PreAuthorizedMenuFragment().apply {
                arguments = args
            }
        }

        fun show(fragmentManager: FragmentManager, payment: PreAuthorizedPaymentsResponse?) {
            // `showNow` commits at once, so a second call while the sheet is showing finds the tag
            // and does nothing.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(payment).showNow(fragmentManager, TAG)
            }
        }
    }
}

/*
 * Shows a road-tax payment's details in a bottom sheet that opens fully expanded. The companion's
 * show stores a PagopaNewResponse in the arguments under "pagopa", the same key the view model
 * reads from its SavedStateHandle. Once the view exists, the fragment collects the view model's
 * state and then posts OnViewCreated. The view model answers with OnData, and onState writes the
 * causale text and chooses the fee message from fee_amount_unit.
 */
package com.ralvivel.consumer.pagopa.roadtax.detail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.formatAmount
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.pagopa.databinding.FragmentRoadTaxDetailBinding
import com.ralvivel.consumer.pagopa.roadtax.detail.action.RoadTaxDetailAction
import com.ralvivel.consumer.pagopa.roadtax.detail.state.RoadTaxDetailState
import com.ralvivel.consumer.resources.R
import kotlin.LazyThreadSafetyMode

class RoadTaxDetailFragment : BaseBottomSheetDialogFragment() {

    /**
     * The binding is built on first access, which is in onCreateView. NONE skips locking, so it
     * must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRoadTaxDetailBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opening in the expanded state shows the whole sheet at once instead of its collapsed
        // peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    private val viewModel by viewModels<RoadTaxDetailViewModel> {
        // The error handler given here is an empty lambda, so any error passed to it is ignored by
        // this fragment.
        ArchViewModelFactory(
            requireActivity().application,
            this@RoadTaxDetailFragment,
            {},
            RoadTaxDetailViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is ignored; the sheet's content is always the binding's root.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only at STARTED, so OnViewCreated is posted: it is sent once the sheet's
        // root is attached, after collection has started, because the state flow keeps no replay
        // and an emission with no collector is lost.
        collectFlowWithLifecycle(
            flow = viewModel.state,
            onValue = ::onState
        )
        binding.root.post { viewModel.onUser(RoadTaxDetailAction.OnViewCreated) }
    }

    private fun onState(state: RoadTaxDetailState) {
        when (state) {
            is RoadTaxDetailState.OnData -> {
                binding.causale.text = state.response.causaleFormatted()
                // At most one message is visible: this one when the fee is exactly 0.
                binding.roadTaxPaymentDetailMessage.show(
                    state.response.fee_amount_unit != null && state.response.fee_amount_unit == 0L
                )
                // The fee message shows only when the fee is known and non-zero.
                binding.paymentDetailMessage.show(
                    state.response.fee_amount_unit != null && state.response.fee_amount_unit != 0L
                )
                // The text is set even when the message is hidden. A null fee skips formatAmount
                // through the safe call. A non-zero fee is formatted with the response's currency
                // and the flag true.
                binding.paymentDetailMessage.text = getString(
                    R.string.road_tax_payment_detail_message_with_fee,
                    state.response.fee_amount_unit?.formatAmount(state.response.currency, true)

                )
            }
        }
    }

    companion object {

        private fun newInstance(pagopa: PagopaNewResponse) =
            RoadTaxDetailFragment().apply {
                // The key must stay "pagopa" to match the view model's lookup; a different key
                // leaves the view model's value null.
                arguments = bundleOf("pagopa" to pagopa)
            }

        fun show(
            fragmentManager: FragmentManager,
            pagopa: PagopaNewResponse
        ) {
            // The fixed tag "DETAIL" means a call made while a sheet with that tag is still
            // registered does nothing, so repeated taps open only one sheet.
            if (fragmentManager.findFragmentByTag("DETAIL") == null) {
                newInstance(pagopa).show(fragmentManager, "DETAIL")
            }
        }
    }
}

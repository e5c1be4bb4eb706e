/*
 * Shows one payment record in a bottom sheet that opens fully expanded. show and newInstance put
 * the record into the arguments under "pagopa", where the view model reads it. onViewCreated
 * starts collecting the view model's state before sending OnViewCreated, so the data state reaches
 * onState. onState then fills the fee message and the reason text, and hides each part whose value
 * is missing or empty.
 */
package com.ralvivel.consumer.pagopa.detail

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
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.pagopa.databinding.FragmentPagopaDetailBinding
import com.ralvivel.consumer.pagopa.detail.action.PagoPaDetailAction
import com.ralvivel.consumer.pagopa.detail.state.PagoPaDetailState
import com.ralvivel.consumer.resources.R
import kotlin.LazyThreadSafetyMode

class PagoPaDetailFragment : BaseBottomSheetDialogFragment() {

    /**
     * NONE skips locking, so the binding must first be read on one thread; onCreateView does this
     * on the main thread, and every later access reuses that same binding.
     */
    private val binding: FragmentPagopaDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentPagopaDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: PagoPADetailViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            PagoPADetailViewModel::class.java
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        /* set the whole dialog to be expanded */
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                // This opens the sheet at full height instead of the collapsed peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view built by super is thrown away, and the binding's root is used as the content.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(PagoPaDetailAction.OnViewCreated)
    }

    private fun onState(state: PagoPaDetailState) {
        when (state) {
            is PagoPaDetailState.OnData -> {
                // A null fee is formatted as zero, so the message is built even when it is then
                // hidden.
                var feeAmountUnit = state.pagoPa.fee_amount_unit
                if (feeAmountUnit == null)
                    feeAmountUnit = 0L

                binding.upperText.text =
                    getString(
                        R.string.pagopa_payment_detail_message,
                        Money(feeAmountUnit, state.pagoPa.currency).toStringWithDecimals()
                    )

                // The fee message shows only for a positive amount, such as 150, and is hidden for
                // zero.
                binding.upperText.visibility = if (feeAmountUnit > 0)
                    View.VISIBLE
                else
                    View.GONE

                // This compares the raw field, so a null fee shows neither message, while an
                // explicit 0 shows only this one.
                binding.pagopaPaymentDetailMessageNoFee.visibility = if (state.pagoPa.fee_amount_unit == 0L)
                    View.VISIBLE
                else
                    View.GONE

                val causale = state.pagoPa.causaleFormatted()
                binding.causale.text = causale

                // The title and the reason text are hidden together, so no title is shown with
                // nothing under it.
                binding.pagopaPaymentDetailTitle.visibility = if (causale.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE

                binding.causale.visibility = if (causale.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * bundleOf accepts only types a Bundle can hold, such as Parcelable or Serializable, and
         * throws for any other type.
         */
        fun newInstance(pagopa: PagopaNewResponse) = PagoPaDetailFragment().apply {
            arguments = bundleOf("pagopa" to pagopa)
        }

        fun show(fragmentManager: FragmentManager, pagopa: PagopaNewResponse) {
            // If a sheet tagged "DETAIL" already exists, the call does nothing, so repeated taps
            // do not stack sheets.
            if (fragmentManager.findFragmentByTag("DETAIL") == null) {
                newInstance(pagopa)
                    .show(fragmentManager, "DETAIL")
            }
        }
    }
}

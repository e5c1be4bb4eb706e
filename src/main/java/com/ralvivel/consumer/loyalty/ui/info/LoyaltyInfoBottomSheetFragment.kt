/*
 * Shows the loyalty terms in a bottom sheet that opens fully expanded, with a throttled accept
 * button. A tap sends a SignForTermsAndConditions action to the view model, whose events flow
 * drives onEvent: it embeds a PDF viewer in the sheet, runs the success callback and closes, or
 * shows an error dialog and closes. The loading flow switches the button's loading state. Callers
 * must set showButtonToSign and onSignUpSucceeded before the view is created, because the flag is
 * read only once, in onCreateView.
 */
package com.ralvivel.consumer.loyalty.ui.info

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.linking.routing.InfoBottomSheetInterface
import com.ralvivel.consumer.loyalty.databinding.FragmentLoyaltyInfoBottomsheetBinding
import com.ralvivel.consumer.loyalty.ui.info.model.LoyaltyInfoBottomSheetAction
import com.ralvivel.consumer.loyalty.ui.info.model.LoyaltyInfoBottomSheetEvent
import com.ralvivel.consumer.pdfreader.presentation.ui.PdfRendererBasicFragment
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.ErrorDialogFragment

import kotlin.LazyThreadSafetyMode

class LoyaltyInfoBottomSheetFragment : BaseBottomSheetDialogFragment(), InfoBottomSheetInterface {

    companion object {
        private const val TAG = "LoyaltyInfoBottomSheetFragment"
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must first be touched on the main
     * thread, which is where the lifecycle callbacks below run.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentLoyaltyInfoBottomsheetBinding.inflate(layoutInflater)
    }

    private val viewModel: LoyaltyInfoBottomSheetViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application, this,
            ::archExceptionHandler, LoyaltyInfoBottomSheetViewModel::class.java
        )
    }

    override var showButtonToSign: Boolean = true
    override var onSignUpSucceeded: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class returns a BottomSheetDialog. With skipCollapsed and
        // STATE_EXPANDED, the sheet opens at full height and a downward drag hides it without
        // stopping at a collapsed height.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This is the only place showButtonToSign is read, so changing it after the view exists
        // does not change the button's visibility.
        binding.genericAccept.isVisible = showButtonToSign
        binding.genericAccept.setOnClickListenerThrottle { viewModel.onUser(LoyaltyInfoBottomSheetAction.SignForTermsAndConditions) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.loading, onValue = { isLoading ->
            binding.genericAccept.setLoading(isLoading)
        })
    }

    fun show(fragmentManager: FragmentManager) {
        // If this manager already holds a fragment under TAG, nothing is shown, so repeated calls
        // cannot stack duplicate sheets.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    private fun onEvent(event: LoyaltyInfoBottomSheetEvent) {
        when (event) {
            is LoyaltyInfoBottomSheetEvent.NavigateToPdfRenderer -> {
                // The child fragment manager puts the PDF viewer inside this sheet's container,
                // replacing whatever it held before.
                with(childFragmentManager.beginTransaction()) {
                    setCustomAnimations(
                        com.ralvivel.customer.R.anim.fade_in,
                        com.ralvivel.customer.R.anim.fade_out
                    )
                    replace(
                        binding.container.id,
                        PdfRendererBasicFragment.newInstance(event.file, true)
                    )
                    commit()
                }
            }

            LoyaltyInfoBottomSheetEvent.SignOnSuccess -> {
                // A null callback means the sheet only dismisses. Otherwise the callback runs
                // before the sheet closes.
                onSignUpSucceeded?.invoke()
                dismiss()
            }

            LoyaltyInfoBottomSheetEvent.OnError -> {
                // The error dialog goes on the activity's fragment manager rather than the child
                // one, so it stays visible after this sheet is dismissed on the next line.
                ErrorDialogFragment.newInstance(
                    message = getString(R.string.error_generic),
                    defaultAction = "none",
                    title = resources.getString(R.string.error_generic_title)
                ).show(requireActivity().supportFragmentManager, "ERROR")
                dismiss()
            }
        }
    }
}

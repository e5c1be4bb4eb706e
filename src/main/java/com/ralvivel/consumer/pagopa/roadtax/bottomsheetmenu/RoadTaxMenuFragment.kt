/*
 * Shows a vehicle's road-tax actions in a bottom sheet that opens fully expanded, fills its header
 * from the view model's state and reports the user's choice to the caller as a fragment result.
 * Dagger injection runs in onAttach. Once the view exists, the fragment collects the view model's
 * state flow, then posts an OnViewCreated action to it. Pay, edit and delete each publish a result
 * under their own key, and only edit closes the sheet. The companion's show opens at most one
 * sheet under its tag.
 */
package com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.pagopa.databinding.FragmentRoadTaxMenuBinding
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.action.RoadTaxMenuAction
import com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.state.RoadTaxMenuState
import com.ralvivel.customer.appbase.App
import kotlin.LazyThreadSafetyMode

class RoadTaxMenuFragment : BaseBottomSheetDialogFragment() {

    /**
     * The binding is inflated on first access and kept for the fragment's whole life, so every
     * onCreateView call returns the same root view. NONE skips locking, so access must stay on the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRoadTaxMenuBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<RoadTaxMenuViewModel> {
        ArchViewModelFactory(
            requireActivity().application, this,
            ::archExceptionHandler,
            RoadTaxMenuViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so members are set before the base class's attach
        // code runs. The cast fails if the application is not an App.
        DaggerPagoPAComponent.factory().create((requireContext().applicationContext as App).appComponent).inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Forcing STATE_EXPANDED opens the sheet at full height instead of its collapsed peek
        // height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base result is discarded and the cached binding root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts before the OnViewCreated action below is sent.
        collectFlowWithLifecycle(viewModel.state, ::onState)

        // Posting defers this until the root view's queued work has run, after the view is
        // attached.
        binding.root.post {
            hideLoader()
            viewModel.onUser(RoadTaxMenuAction.OnViewCreated)
        }
    }

    /**
     * Listeners are reassigned on every OnData emission, so each click reports the most recently
     * emitted vehicle.
     */
    private fun onState(state: RoadTaxMenuState) {
        when (state) {
            is RoadTaxMenuState.OnData -> {

                binding.name.text = state.vehicleResponse.name

                binding.description.text = state.vehicleResponse.description(binding.description.context)

                ViewCompat.setBackground(binding.icon, state.vehicleResponse.getBg(binding.icon.context))

                binding.icon.setImageDrawable(state.vehicleResponse.getIcon(binding.icon.context))

                binding.pay.setOnClickListener {
                    // Pay sends only the vehicle type and leaves the sheet open.
                    setFragmentResult(RESULT_PAY, bundleOf(RESULT_PAY to state.vehicleType))
                }

                binding.edit.setOnClickListener {
                    setFragmentResult(RESULT_EDIT, bundleOf(RESULT_EDIT to state.vehicleResponse))
                    // Dismissal follows the result, so the caller receives the vehicle first.
                    this.dismiss()
                }

                binding.delete.setOnClickListener {
                    setFragmentResult(RESULT_DELETE, bundleOf(RESULT_DELETE to state.vehicleResponse))
                }
            }
        }
    }

    fun showLoader() {
        binding.loadingProgressBar.show()
    }

    fun hideLoader() {
        binding.loadingProgressBar.hide()
    }

    companion object {
        const val RESULT_PAY = "RESULT_PAY"
        const val RESULT_EDIT = "RESULT_EDIT"
        const val RESULT_DELETE = "RESULT_DELETE"

        private fun newInstance(vehicleResponse: VehicleResponse) =
            RoadTaxMenuFragment().apply {
                arguments = Bundle().serializable("VEHICLE_RESPONSE_ID" to vehicleResponse)
            }

        /**
         * Returns null without showing anything when a fragment tagged "DETAIL" already exists, so
         * repeated calls never stack sheets.
         */
        fun show(fragmentManager: FragmentManager, vehicleResponse: VehicleResponse): RoadTaxMenuFragment? {
            if (fragmentManager.findFragmentByTag("DETAIL") == null) {
                return newInstance(
                    vehicleResponse
                ).apply { show(fragmentManager, "DETAIL") }
            }
            return null
        }
    }
}

/*
 * A dialog that lets the user pick an expiry month and year from two spinners and hands the choice
 * back to the caller as a fragment result. Spinner selections and the OK button go as actions to
 * RoadTaxExpireDateViewModel, and its state flow drives the dialog. OnData fills the spinners,
 * ChangedDate moves their selections, and each of these enables OK only for a valid date.
 * SetDateAndFinish publishes the result and closes the dialog. The first action, OnViewCreated, is
 * posted from onCreateView, so the spinners stay empty until the view model answers it.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings.expiredate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseAppCompatDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.pagopa.databinding.FragmentRoadTaxEditExpireDateBinding
import com.ralvivel.consumer.pagopa.roadtax.settings.expiredate.action.RoadTaxExpireDateAction
import com.ralvivel.consumer.pagopa.roadtax.settings.expiredate.state.RoadTaxExpireDateState
import kotlin.LazyThreadSafetyMode

internal class ExpireDateDialogFragment : BaseAppCompatDialogFragment() {

    /**
     * The same binding instance serves as the dialog's content view and as the target of every
     * state update, so it must be inflated only once.
     */
    private val binding: FragmentRoadTaxEditExpireDateBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRoadTaxEditExpireDateBinding.inflate(layoutInflater)
    }

    private val roadTaxExpireDateViewModel: RoadTaxExpireDateViewModel by viewModels {
        ArchViewModelFactory(requireActivity().application, this, { }, RoadTaxExpireDateViewModel::class.java)
    }

    /**
     * Looked up lazily because the AlertDialog only has its buttons after it has been created,
     * which happens later than construction of this fragment.
     */
    private val positiveButton: Button by lazy {
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
    }

   override suspend fun registerStateCollector() {
        roadTaxExpireDateViewModel.state.collect { state ->
            when (state) {
                is RoadTaxExpireDateState.OnData -> {
                    positiveButton.isEnabled = state.isValidDate
                    with(binding) {
                        // Adapters and listeners are replaced on every OnData, and the view model
                        // receives only spinner positions, which index into state.monthsStrings
                        // and state.yearsString.
                        monthSpinner.adapter = ArrayAdapter(requireContext(),
                            com.ralvivel.customer.R.layout.simple_spinner_item_stati_style,
                            state.monthsStrings)
                        monthSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = roadTaxExpireDateViewModel.onUser(RoadTaxExpireDateAction.ChangedMonth(position))
                            override fun onNothingSelected(parent: AdapterView<*>?) { }
                        }
                        yearSpinner.adapter = ArrayAdapter(requireContext(),
                            com.ralvivel.customer.R.layout.simple_spinner_item_stati_style,
                            state.yearsString)
                        yearSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = roadTaxExpireDateViewModel.onUser(RoadTaxExpireDateAction.ChangedYear(position))
                            override fun onNothingSelected(parent: AdapterView<*>?) { }
                        }
                    }
                }
                is RoadTaxExpireDateState.ChangedDate -> {
                    positiveButton.isEnabled = state.isValidDate
                    with(binding) {
                        // A Spinner does not call onItemSelected when the position is already
                        // selected, so a ChangedDate that echoes the user's own pick does not send
                        // the same action back again.
                        monthSpinner.setSelection(state.positionMonth)
                        yearSpinner.setSelection(state.positionYear)
                    }
                }
                is RoadTaxExpireDateState.SetDateAndFinish -> {
                    // CHANGED_EXPIRE_DATE serves both as the request key and as the bundle key for
                    // the new date, which may be null. The result is set before dismiss() so the
                    // caller's listener still gets it.
                    setFragmentResult(CHANGED_EXPIRE_DATE,
                        bundleOf(CHANGED_EXPIRE_DATE to state.newDate, "ARG_HAS_TO_SET_REMINDER_ON" to state.hasToSetReminderOn))
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mdDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(com.ralvivel.consumer.resources.R.string.road_tax_vehicle_edit_expiration_date_title)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                roadTaxExpireDateViewModel.onUser(RoadTaxExpireDateAction.OnOk)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                dismiss()
            }
            .create()

        mdDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return mdDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Posting puts the request behind the work already queued on the main thread, so state
            // arrives once the dialog's view is in place.
            binding.root.post { roadTaxExpireDateViewModel.onUser(RoadTaxExpireDateAction.OnViewCreated) }
        }
    }

    companion object {

        const val CHANGED_EXPIRE_DATE = "CHANGED_EXPIRE_DATE"

        fun show(fragmentManager: FragmentManager, year: Int?, month: Int?, hasToSetReminderOn: Boolean) {
            val exprireDateDialogFragment = ExpireDateDialogFragment()
            // Year and month may be null. The reminder flag uses the same key that the result
            // bundle uses.
            exprireDateDialogFragment.arguments = bundleOf("ARG_YEAR" to year, "ARG_MONTH" to month, "ARG_HAS_TO_SET_REMINDER_ON" to hasToSetReminderOn)
            exprireDateDialogFragment.show(fragmentManager, "EXPIRE")
        }

    }
}

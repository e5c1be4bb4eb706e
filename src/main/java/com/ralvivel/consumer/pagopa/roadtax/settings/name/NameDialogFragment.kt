/*
 * Shows a Material alert dialog for editing a name and sends each text change, the OK press and
 * view creation to RoadTaxNameViewModel as actions. The view model's state stream drives the
 * dialog. OnData fills the text field. FinishWithName publishes the name as a fragment result
 * under CHANGED_NAME and closes the dialog. One lazily inflated binding is shared by
 * onCreateDialog, onCreateView and the state collector, so all of them work on the same views.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings.name

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseAppCompatDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.pagopa.databinding.FragmentRoadTaxEditNameBinding
import com.ralvivel.consumer.pagopa.roadtax.settings.name.action.RoadTaxNameAction
import com.ralvivel.consumer.pagopa.roadtax.settings.name.state.RoadTaxNameState
import com.ralvivel.consumer.resources.R

class NameDialogFragment : BaseAppCompatDialogFragment() {
    companion object {
        /**
         * This one key serves both as the fragment result request key and as the bundle key that
         * holds the new name.
         */
        const val CHANGED_NAME = "CHANGED_NAME"
        /**
         * The current name, which may be null, goes into the arguments under ARG_NAME, and the
         * fragment manager holds the dialog under the tag NAME.
         */
        fun show(fragmentManager: FragmentManager, name: String?) {
            NameDialogFragment()
                .apply {
                    arguments = bundleOf(
                        "ARG_NAME" to name
                    )
                }
                .show(fragmentManager, "NAME")
        }
    }

    /**
     * Without synchronization, this binding must only be touched on the main thread. It is
     * inflated with no parent because the dialog builder hosts its root view.
     */
    private val binding: FragmentRoadTaxEditNameBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRoadTaxEditNameBinding.inflate(layoutInflater)
    }

    /**
     * This view model is scoped to this fragment. The factory gets this fragment and an empty
     * exception handler, which does nothing when invoked.
     */
    private val roadTaxNameViewModel by viewModels<RoadTaxNameViewModel> {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            archExceptionHandler = {},
            viewModelClass = RoadTaxNameViewModel::class.java
        )
    }

    override suspend fun registerStateCollector() {
        roadTaxNameViewModel.state.collect {
            when (it) {
                is RoadTaxNameState.OnData -> {
                    // If the TextWatcher is already attached, setting the text here also sends a
                    // NameChanged carrying the loaded name.
                    binding.name.setText(it.name)
                }

                is RoadTaxNameState.FinishWithName -> {
                    // The result is set before dismiss, so the listener under CHANGED_NAME still
                    // receives the name as the dialog closes.
                    setFragmentResult(CHANGED_NAME, bundleOf(CHANGED_NAME to it.name))
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The OK button only sends OnOk, and the alert dialog's default button handling closes the
        // dialog. The name result is sent only when the view model later emits FinishWithName.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.road_tax_vehicle_edit_name_title)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                roadTaxNameViewModel.onUser(RoadTaxNameAction.OnOk)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                dismiss()
            }
            .create()
            .also { dialog ->
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                // On each edit, the whole current text is sent, not just the changed part. The
                // before and after callbacks are left empty.
                binding.name.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // Here, text is the full content after the change, and start, before and count
                    // are ignored.
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        roadTaxNameViewModel.onUser(
                            RoadTaxNameAction.NameChanged(text)
                        )
                    }

                })
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Posting on the root delays OnViewCreated until the main thread runs the queued runnable,
        // after this method has returned the view.
        return super.onCreateView(inflater, container, savedInstanceState)
            .also {
                binding.root.post {
                    roadTaxNameViewModel.onUser(RoadTaxNameAction.OnViewCreated)
                }
            }
    }
}

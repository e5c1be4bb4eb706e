/*
 * Shows a bottom sheet of store categories that the user can toggle, reset or confirm. Each user
 * event is sent to StoreCategoriesViewModel as a StoreCategoriesAction, and the fragment draws
 * whatever its state flow emits. OnData states refresh the list adapter. FinishWithResult
 * publishes a count as a fragment result and may close the sheet. Injection runs in onAttach, the
 * views are wired in onCreateView, and onViewCreated starts collecting state before asking for the
 * first data.
 */
package com.ralvivel.consumer.stores.categories

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.stores.databinding.FragmentStoreCategoriesBinding
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.customer.appbase.App
import kotlin.LazyThreadSafetyMode

class StoreCategoriesFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val CATEGORY_RESULT = "CATEGORY_RESULT"
        private const val TAG = "CATEGORIES"
        private fun newInstance() = StoreCategoriesFragment()

        fun show(fragmentManager: FragmentManager) {
            // A sheet already registered under TAG blocks a second one, so repeated calls do not
            // stack duplicate sheets.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Inflated once from this fragment's own layoutInflater and then reused, with no lock on the
     * lazy.
     */
    private val binding: FragmentStoreCategoriesBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentStoreCategoriesBinding.inflate(layoutInflater)
    }
    private val viewModel: StoreCategoriesViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application, this,
            this::archExceptionHandler, StoreCategoriesViewModel::class.java
        )
    }

    /**
     * Every row click is routed to onCategoryClick.
     */
    private val adapter: StoreCategoriesAdapter by lazy { StoreCategoriesAdapter(::onCategoryClick) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the stores component from the App's component and injects this fragment.
        DaggerStoresComponent.factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded instead of at the collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base result is ignored, and the binding root is returned in its place.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.storeCategoriesReset.setOnClickListener {
            viewModel.onUser(StoreCategoriesAction.Reset)
        }
        binding.genericConfirm.setOnClickListener {
            viewModel.onUser(StoreCategoriesAction.Confirm)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes first and then asks for data, so the state the request produces is caught.
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(StoreCategoriesAction.OnViewCreated)
    }

    private fun onState(state: StoreCategoriesState) {
        when (state) {
            is StoreCategoriesState.FinishWithResult -> {
                // For example, a size of 3 sends bundle {CATEGORY_RESULT: 3} under request key
                // CATEGORY_RESULT.
                setFragmentResult(CATEGORY_RESULT, bundleOf(CATEGORY_RESULT to state.size))
                // With hasToDismiss false the sheet stays open after publishing.
                if (state.hasToDismiss) dismiss()
            }
            is StoreCategoriesState.OnData -> adapter.submitList(state.list)
        }
    }

    private fun onCategoryClick(category: CategoryItem) {
        viewModel.onUser(StoreCategoriesAction.ToggleCategory(category))
    }
}

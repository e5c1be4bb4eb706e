/*
 * Bottom sheet where the user types to search for a location, picks one of the results, or chooses
 * to pick a location on a map. Typed text is debounced and sent to an activity-scoped view model
 * as search actions. The view model's state flow then fills the result list, toggles its loader
 * and closes the sheet. Injection in onAttach has to happen before the adapter is first built,
 * because the adapter reads the injected session variables.
 */
package com.ralvivel.consumer.stores.search.old

import android.content.Context
import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.textChanges
import com.ralvivel.consumer.stores.databinding.FragmentSearchLocationBottomSheetBinding
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchAction
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchState
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchLocationBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSearchLocationBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so this sheet shares its state and actions with the other
     * screens of that activity.
     */
    private val viewModel by activityViewModels<OldStoreSearchViewModel> {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            OldStoreSearchViewModel::class.java
        )
    }

    /**
     * Built on first use in onCreateView, after injection. A null currentLoader is passed as an
     * empty string.
     */
    private val locationAdapter by lazy {
        StoreSearchLocationAdapter(
            ::addressChanged,
            sessionVariables.config.currentLoader ?: ""
        )
    }

    override fun onAttach(context: Context) {
        // Fills sessionVariables, which locationAdapter reads when it is first created.
        DaggerStoresComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.recyclerViewLocation.adapter = locationAdapter

        // A search is sent only once the text has stopped changing for 300 ms, so fast typing
        // gives a single search. The query is lowercased and trimmed, so "  Main St " is sent as
        // "main st".
        binding.locationSearch.textChanges()
            .debounce(300)
            .onEach {
                viewModel.onUser(OldStoreSearchAction.ManualLocationSearch(it.toString().lowercase().trim()))
                // The info view is shown only while the field is empty.
                binding.locationInfo.show(it.isNullOrEmpty())
            }
            .launchIn(lifecycleScope)

        // The search key only hides the keyboard and consumes the event; the query itself still
        // comes from the text flow above.
        binding.locationSearch.setOnEditorActionListener { v, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideSoftInput()
                true
            } else {
                false
            }
        }
        binding.storeSearchLocationFromMap.setOnClickListenerThrottle {
            viewModel.onUser(OldStoreSearchAction.ManualLocationSelected)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts once the view exists, because onState writes to binding views.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: OldStoreSearchState) {
        when (state) {
            is OldStoreSearchState.AddressListChange -> {
                // toMutableList hands the adapter a new list instance on every update.
                locationAdapter.submitList(state.addresses.toMutableList())
            }

            OldStoreSearchState.HideLocationSearchOld -> {
                binding.locationSearch.setText("")
                // Allowing state loss lets the sheet close even if the host's state has already
                // been saved.
                this.dismissAllowingStateLoss()
            }

            OldStoreSearchState.HideLocationLoader -> locationAdapter.loading(false)
            OldStoreSearchState.ShowLocationLoader -> locationAdapter.loading(true)
            else -> {}
        }
    }

    private fun addressChanged(address: Address) {
        // The field is cleared before the chosen address is reported to the view model.
        binding.locationSearch.setText("")
        viewModel.onUser(OldStoreSearchAction.ManualLocationChanged(address))
    }

    @Inject
    lateinit var sessionVariables: SessionVariables

    companion object {
        private const val TAG = "SEARCH_LOCATION_BOTTOM_SHEET"
        /**
         * The sheet takes no arguments, so the bundle is always empty.
         */
        private fun newInstance(): SearchLocationBottomSheetFragment {
            val args = Bundle()
            val fragment = SearchLocationBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }

        fun show(fragmentManager: FragmentManager) {
            // The tag check stops a second sheet from opening while one with the same tag is
            // already present.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}

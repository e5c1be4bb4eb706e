/*
 * Shows a paged list of affiliate stores for one selected store type and turns user taps into
 * analytics calls and one-off UI events. setSelectedType sets the type and fetches the first page
 * through getData. Each page returned by GetAffiliatesUseCase is merged into the uiState
 * StateFlow. LoadMore actions fetch further pages, but only while the last successful response
 * reported more. Navigation and bottom-sheet requests go out through the events channel rather
 * than through state.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.benefits.domain.usecases.GetAffiliatesUseCase
import com.ralvivel.consumer.benefits.presentation.di.DaggerBenefitsComponent
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics
import com.ralvivel.consumer.benefits.presentation.fringe.home.StoreTypeUi
import com.ralvivel.consumer.benefits.presentation.fringe.home.StoreTypeUi.Companion.toAffiliateType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FringeStoresViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        /**
         * Page size sent with every use-case call, for both the first page and later pages.
         */
        private const val STORES_PAGINATION_LIMIT = 20
    }

    init {
        // Injection runs during construction, so the lateinit use case and analytics fields are
        // set before any public method can reach them.
        DaggerBenefitsComponent.factory().create(applicationComponent).inject(this)
    }

    @Inject
    lateinit var benefitsAnalytics: FringeAnalytics

    @Inject
    lateinit var getAffiliatesUseCase: GetAffiliatesUseCase

    /**
     * Copied from the most recent successful page. It stays false until a page arrives, so
     * LoadMore does nothing before the first fetch succeeds.
     */
    private var hasMore = false

    /**
     * Starts in the loading state; the first getData success or failure clears it.
     */
    private val _uiState = MutableStateFlow(
        FringeStoresUiState(
            isLoading = true
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * A Channel() created with no capacity is a rendezvous channel, so send suspends until a
     * collector takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val _events: Channel<FringeStoresEvent> = Channel()
    val events: Flow<FringeStoresEvent> = _events.receiveAsFlow()

    private var typeSelected: StoreTypeUi = StoreTypeUi.PHYSICAL

    fun setSelectedType(type: String): StoreTypeUi {
        // Type strings that cannot be decoded fall back to PHYSICAL.
        typeSelected = StoreTypeUi.decode(type) ?: StoreTypeUi.PHYSICAL
        getData()
        return typeSelected
    }

    fun getSelectedType() = typeSelected

    fun onUser(action: FringeStoresAction) {
        when (action) {
            is FringeStoresAction.PhysicalStoreSelected -> {
                benefitsAnalytics.trackSectionCardTapPhysicalStores(action.merchantId, action.position)
                sendEvent(FringeStoresEvent.NavigateToPhysicalStoreShops(action.merchantId))
            }

            is FringeStoresAction.OnlineStoreSelected -> {
                benefitsAnalytics.trackSectionCardTapOnlineStores(storeId = action.affiliate.id, position = action.position)
                sendEvent(FringeStoresEvent.ShowOnlineStoreBottomSheet(action.affiliate))
            }

            is FringeStoresAction.ShowOnlineStoreDetailsButtonPressed -> {
                sendEvent(FringeStoresEvent.NavigateToOnlineStoreDetails(action.url))
            }

            FringeStoresAction.LoadMore -> loadMoreData()
        }
    }

    private fun sendEvent(event: FringeStoresEvent) {
        // Launching lets onUser return at once while send waits for a collector.
        viewModelScope.launch {
            _events.send(event)
        }
    }

    /**
     * Failures go to activityErrorHandler, and clear isLoading and isPaginating.
     */
    private fun getData(startingAfter: String? = null) {
        run(
            viewModelScope,
            action = {
                val affiliates = getAffiliatesUseCase(
                    type = typeSelected.toAffiliateType(),
                    startingAfter = startingAfter,
                    limit = STORES_PAGINATION_LIMIT
                )
                hasMore = affiliates.hasMore
                // Append the new page, dropping affiliates already listed
                _uiState.update { state ->
                    state.copy(
                        stores = (state.stores.orEmpty() + affiliates.data).distinctBy { it.id },
                        isLoading = false, isPaginating = false
                    )
                }
            },
            onError = {
                _uiState.update { state ->
                    state.copy(isLoading = false, isPaginating = false)
                }
                activityErrorHandler(ExceptionData(it))
            }
        )
    }

    private fun loadMoreData() {
        // While hasMore is false, LoadMore leaves the state untouched.
        if (hasMore) {
            _uiState.update { state ->
                state.copy(isPaginating = true)
            }
            // The id of the last listed store is the cursor for the next page. It is null when no
            // stores are listed.
            val startingAfter = _uiState.value.stores?.lastOrNull()?.id
            getData(startingAfter)
        }
    }
}

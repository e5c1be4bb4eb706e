/*
 * The view model backs a purchases list screen: it holds screen state in a StateFlow, sends
 * one-off navigation events through a channel, and exposes a paged activity list. The paged list
 * is derived from the state's search query and selected category, so any action that changes those
 * fields restarts the repository query. The repository and analytics fields are filled by the
 * Dagger injection in init, which runs after the property initializers. The activities flow reads
 * those fields only once it is collected, because stateIn starts Lazily.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenActivity

import java.time.Duration

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.time.debounce

import kotlinx.serialization.json.Json

class AllPurchasesViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: FlexbenRepository

    @Inject
    lateinit var analytics: FlexbenAnalytics

    private val _state = MutableStateFlow(AllPurchasesState())
    val state = _state.asStateFlow()

    /**
     * Each event is delivered to a single collector through receiveAsFlow, and send suspends until
     * a collector takes it.
     */
    private val _events = Channel<AllPurchasesEvent>()
    val events = _events.receiveAsFlow()

    val activities: Flow<PagingData<FlexbenActivity>> = run {
        val searchQueryFlow = _state
            .map { it.searchQuery }
            .distinctUntilChanged()

        // A blank query is applied immediately, any other query only after the debounce
        val debouncedSearchQueryFlow = searchQueryFlow
            .debounce(Duration.ofMillis(500)) 
            .let { debounced -> 
                combine(searchQueryFlow, debounced) { current, debouncedValue ->
                    if (current.isBlank()) current else debouncedValue
                }.distinctUntilChanged()
            }

        val categoryIdFlow = _state
            .map { it.selectedCategoryId }
            .distinctUntilChanged()

        // flatMapLatest cancels the previous paging flow whenever the query or category pair
        // changes. For example, typing "ca" and then "cat" within 500 ms issues one request for
        // "cat", while clearing the query takes effect at once.
        combine(debouncedSearchQueryFlow, categoryIdFlow) { query, categoryId ->
            query to categoryId
        }.flatMapLatest { (query, categoryId) ->
            val searchQuery = if (query.isBlank()) null else query

            // The search is tracked each time this lambda runs with a non-blank query, including
            // when only the category changed.
            if (searchQuery != null) {
                analytics.trackFlexbenDirectPurchaseSearch(searchQuery)
            }

            // An empty category id is the "no filter" value that selectFilter writes when a
            // selection is toggled off.
            val filterCategoryId = if (categoryId.isBlank()) null else categoryId
            repository.getActivities(filterCategoryId, searchQuery)
        }.cachedIn(viewModelScope)
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            PagingData.empty()
        )

    /**
     * This fills the lateinit repository and analytics fields, so it must run before any action or
     * collection uses them.
     */
    init {
        DaggerFlexbenComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onAction(action: AllPurchasesAction) {
        when (action) {
            is AllPurchasesAction.OnSearchQueryChanged -> {
                _state.update { it.copy(searchQuery = action.query) }
            }
            is AllPurchasesAction.OnSearchFocusChanged -> {
                _state.update { it.copy(isSearchFocused = action.isFocused) }
            }
            // Both actions clear the query, and because a blank query skips the debounce, the
            // unfiltered list reloads immediately.
            AllPurchasesAction.OnSearchClear,
            AllPurchasesAction.OnSearchCancelClick -> {
                _state.update { it.copy(searchQuery = "") }
            }
            AllPurchasesAction.OnNavigateBack -> {
                // send is wrapped in run with viewModelScope because Channel.send suspends.
                run(viewModelScope) { _events.send(AllPurchasesEvent.NavigateBack) }
            }
            AllPurchasesAction.Init -> {
                // The second block only clears isLoading and leaves categories unchanged.
                run(
                    viewModelScope,
                    {
                        _state.update { it.copy(isLoading = true) }
                        val categories = repository.getCategories()
                        _state.update {
                            it.copy(
                                isLoading = false,
                                categories = categories
                            )
                        }
                    },
                    {
                        _state.update { it.copy(isLoading = false) }
                    }
                )
            }
            is AllPurchasesAction.OnActivityClick -> {
                // The reported position is one more than elementIndex, so element 0 is sent as 1.
                val filteredIndex = action.elementIndex + 1
                if (state.value.selectedCategoryId.isNotEmpty()) {
                    analytics.trackFlexbenDirectPurchaseCardOriginFiltered(action.activity.label, filteredIndex)
                } else {
                    analytics.trackFlexbenDirectPurchaseCardOriginDirectPurchase(action.activity.label, filteredIndex)
                }
                run(viewModelScope) {
                    // The whole activity is passed to the detail screen as a JSON string in the
                    // event.
                    val json = Json.encodeToString(FlexbenActivity.serializer(), action.activity)
                    _events.send(AllPurchasesEvent.NavigateToDetail(json))
                }
            }
            is AllPurchasesAction.OnFilterSelect -> {
                selectFilter(action.categoryId)
            }
            is AllPurchasesAction.OnFilterSelectFromNoResult -> {
                selectFilter(action.categoryId)
            }
            AllPurchasesAction.OnRefresh -> {
                // This guard drops a refresh request while an earlier one is still running.
                if (!state.value.isRefreshing) {
                    run(
                        viewModelScope,
                        {
                            _state.update { it.copy(isRefreshing = true) }
                            val refreshedCategories = repository.getCategories()
                            val refreshedIds = refreshedCategories.map { it.id }
                            val currentIds = state.value.categories.map { it.id }
                            // containsAll only checks that every refreshed id is already present.
                            // With current [a,b,c], a refreshed [a,b] counts as the same and the
                            // list is kept, while [a,d] replaces it.
                            val sameCategories = currentIds.containsAll(refreshedIds)
                            if (!sameCategories) {
                                _state.update {
                                    it.copy(categories = refreshedCategories)
                                }
                            }
                            _state.update { it.copy(isRefreshing = false) }
                        },
                        {
                            _state.update { it.copy(isRefreshing = false) }
                        }
                    )
                }
            }
        }
    }

    /**
     * Choosing the already selected category toggles it off to "", and any other id becomes the
     * new selection. Either way the search query is cleared. Analytics fires only for a new
     * selection whose label is found and non-empty.
     */
    private fun selectFilter(categoryId: String) {
        val isSameCategory = categoryId == _state.value.selectedCategoryId
        val newSelectedCategoryId = if (isSameCategory) {
            ""
        } else {
            categoryId
        }
        if (!isSameCategory) {
            val categoryLabel = state.value.categories.find { it.id == categoryId }
                ?.label
                ?: ""
            if (categoryLabel.isNotEmpty()) {
                analytics.trackFlexbenDirectPurchaseFilter(categoryLabel)
            }
        }
        _state.update {
            it.copy(
                searchQuery = "",
                selectedCategoryId = newSelectedCategoryId
            )
        }
    }
}

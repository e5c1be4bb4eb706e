/*
 * Backs a pension fund search screen. Typed text goes into the UI state and into a query flow,
 * which is debounced and turned into repository searches. Their results, loading flag and
 * empty-box flag are written back to a single state flow. Selecting a fund fills the state and
 * enables the button without starting a search. The next and back actions send one-shot navigation
 * events through a channel. Injection runs in init before the query collector starts, since every
 * search reads the injected repository and analytics.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.model.PensionFundSearchAction
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.model.PensionFundSearchEvent
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.model.PensionFundSearchState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class PensionFundSearchViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    private val _uiState = MutableStateFlow(PensionFundSearchState())

    val uiState: StateFlow<PensionFundSearchState> = _uiState.asStateFlow()

    /**
     * A channel rather than a state flow, so each navigation event is received once by a collector
     * and not replayed to a new one.
     */
    private val _events = Channel<PensionFundSearchEvent>()
    val events: Flow<PensionFundSearchEvent> = _events.receiveAsFlow()

    /**
     * Holds the latest typed text; as a StateFlow it drops a value equal to the current one, so
     * setting the same text again starts no new search.
     */
    private val searchQuery = MutableStateFlow("")

    /**
     * Read once at construction from the route arguments and passed along with the chosen fund
     * when next is pressed.
     */
    private val productId = savedStateHandle.toRoute<FlexbenDestination.SelectPensionFund>().productId

    init {
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)
        // Debounce waits 500 ms after the last change, so typing "a", "ab", "abc" quickly yields
        // one search for "abc". The initial empty value also passes through and clears the list.
        searchQuery
            .asStateFlow()
            .debounce(500L)
            .onEach { query ->
                searchPensionFunds(query)
            }
            .launchIn(viewModelScope)
    }

    private suspend fun searchPensionFunds(query: String) {
        // A blank query never reaches the repository; it just empties the results and hides the
        // empty box.
        if (query.isEmpty()) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    showEmptyBox = false,
                    funds = emptyList()
                )
            }
            return
        }
        // Any exception from the search clears the list and goes to the error handler, and the
        // finally block then turns loading off on every path.
        try {
            _uiState.update { it.copy(isLoading = true) }
            // Fund names are shown lowercased with the first letter capitalized
            val result = flexbenRepository.searchPensionFunds(query).map { fund ->
                fund.copy(
                    name = fund.name.lowercase().replaceFirstChar { it.uppercaseChar() }
                )
            }
            analytics.trackFlexbenPensionSearch()
            // The empty box is shown only when a completed search returned nothing, not when the
            // list was cleared by an error or an empty query.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    showEmptyBox = result.isEmpty(),
                    funds = result
                )
            }
        } catch (error: Exception) {
            _uiState.update {
                it.copy(
                    showEmptyBox = false,
                    funds = emptyList()
                )
            }
            activityErrorHandler(BaseViewModel.ExceptionData(error))
        } finally {
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun onUser(action: PensionFundSearchAction) {
        when (action) {
            is PensionFundSearchAction.UpdateQuery -> {
                // Loading turns on as soon as the text differs from the last query, covering the
                // debounce wait. For example, with "ab" searched, typing "abc" sets it true. The
                // button stays disabled until a fund is picked again.
                _uiState.update {
                    it.copy(
                        isLoading = it.isLoading || action.fund != searchQuery.value,
                        query = action.fund,
                        isButtonEnabled = false
                    )
                }
                searchQuery.value = action.fund
            }
            is PensionFundSearchAction.FundSelected -> {
                analytics.trackFlexbenPensionFund(action.fund.name)
                // Only the query text changes here, not searchQuery, so picking a fund starts no new
                // search.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        showEmptyBox = false,
                        funds = emptyList(),
                        fund = action.fund,
                        query = action.fund.name,
                        isButtonEnabled = true
                    )
                }
            }
            // Send suspends until the screen collects from the unbuffered channel, so it runs in a
            // coroutine. The fund is read from the current state at the moment of the press.
            PensionFundSearchAction.ButtonNextPressed -> {
                // With no fund selected, the fund id and name are sent as empty strings.
                run(viewModelScope) { _events.send(PensionFundSearchEvent.NavigateToPayment(
                    productId = productId,
                    pensionFundId = uiState.value.fund?.id ?: "",
                    pensionFundName = uiState.value.fund?.name ?: "",
                ))}
            }
            PensionFundSearchAction.BackClicked -> {
                run(viewModelScope) { _events.send(PensionFundSearchEvent.NavigateBack) }
            }
        }
    }
}

/*
 * Backs a two-tab screen that lists buy-now-pay-later purchases, paged from the repository, split
 * into in-progress and completed. Each tab's paging flow stays idle until its boolean flag turns
 * true. Flags are only ever set to true, and a state flow does not re-emit an equal value, so each
 * tab's query starts at most once. Both flows record every settlement they map into one shared
 * list, keyed by id. User actions either switch the selected tab or send one-off navigation events
 * through a channel.
 */
package com.ralvivel.consumer.bnpl.presentation.purchases

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.bnpl.api.models.Settlement
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.bnpl.di.DaggerBnplComponent
import com.ralvivel.consumer.bnpl.presentation.home.models.TransactionBnplInfo
import com.ralvivel.consumer.bnpl.presentation.purchases.models.BnplPurchasesAction
import com.ralvivel.consumer.bnpl.presentation.purchases.models.BnplPurchasesEvent
import com.ralvivel.consumer.bnpl.presentation.purchases.models.BnplPurchasesState
import com.ralvivel.consumer.bnpl.presentation.toTransactionInfo
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class BnplAllPurchasesViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by the Dagger injection in init, so reading these before that point throws.
     */
    @Inject lateinit var bnplRepository: BnplRepository
    @Inject lateinit var bnplAnalytics: BnplAnalytics

    private val appContext by lazy { applicationComponent.applicationContext() }

    private val _uiState = MutableStateFlow(BnplPurchasesState())
    val uiState: StateFlow<BnplPurchasesState> = _uiState.asStateFlow()

    /**
     * Default rendezvous channel: each event is delivered once, to one collector, and send
     * suspends until it is received.
     */
    private val _events = Channel<BnplPurchasesEvent>()
    val events: Flow<BnplPurchasesEvent> = _events.receiveAsFlow()

    private val shouldLoadSettlementsInProgress = MutableStateFlow(false)
    private val shouldLoadSettlementsComplete = MutableStateFlow(false)

    /**
     * Shared by both paging flows and holds at most one entry per settlement id. The ordering is
     * last-seen-last.
     */
    private var settlementsList: MutableList<Settlement> = mutableListOf()

    /**
     * filter skips the initial false, so no request is made until the flag flips. cachedIn keeps
     * loaded pages across re-collection. stateIn starts on the first collector and shows empty
     * PagingData until then.
     */
    val settlementsInProgress: Flow<PagingData<TransactionBnplInfo>> =
        shouldLoadSettlementsInProgress.filter { it }
            .flatMapLatest {
                bnplRepository.getSettlements("PENDING")
                    .map { data -> data.map {
                        // Removing before adding replaces a stale copy. For example, [A(id 1),
                        // B(id 2)] plus a fresh id 1 becomes [B, A'].
                        settlementsList.removeAll { elem -> elem.id == it.id }
                        settlementsList.add(it)
                        it.toTransactionInfo(appContext)
                    }}.cachedIn(viewModelScope)
            }.stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    /**
     * Same pipeline as the in-progress flow, but for the settled status and driven by its own
     * flag.
     */
    val settlementsComplete: Flow<PagingData<TransactionBnplInfo>> =
        shouldLoadSettlementsComplete.filter { it }
            .flatMapLatest {
                bnplRepository.getSettlements("SETTLED")
                    .map { data -> data.map {
                        settlementsList.removeAll { elem -> elem.id == it.id }
                        settlementsList.add(it)
                        it.toTransactionInfo(appContext) }
                    }.cachedIn(viewModelScope)
            }.stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    init {
        // Injection must finish before the analytics call below, because bnplAnalytics is
        // lateinit.
        DaggerBnplComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
        // Starts the pending query right away, so the in-progress list loads without a tab event.
        shouldLoadSettlementsInProgress.value = true
        bnplAnalytics.trackPurchasePageViewInProgress()
    }

    fun onUser(action: BnplPurchasesAction) {
        when (action) {
            is BnplPurchasesAction.TabIndexChanged -> {
                // Reselecting the current tab does nothing, so analytics are not tracked twice.
                if(action.index != uiState.value.selectedTabIndex) {
                    // Any index other than PROGRESS is treated as the completed tab.
                    if (action.index == BnplPurchasesState.Tab.PROGRESS.index) {
                        bnplAnalytics.trackPurchasePageViewInProgress()
                        shouldLoadSettlementsInProgress.value = true
                    } else {
                        bnplAnalytics.trackPurchasePageViewCompleted()
                        shouldLoadSettlementsComplete.value = true
                    }
                    _uiState.update { it.copy(selectedTabIndex = action.index) }
                }
            }
            BnplPurchasesAction.BackClicked -> {
                // Sending suspends until the screen collects events, so it runs in a coroutine.
                run(viewModelScope) { _events.send(BnplPurchasesEvent.NavigateBack) }
            }
            BnplPurchasesAction.InfoClicked -> {
                bnplAnalytics.trackBnplInfoButton()
                run(viewModelScope) { _events.send(BnplPurchasesEvent.NavigateToInfo) }
            }
            is BnplPurchasesAction.TransactionClicked -> {
                // Passes the clicked id unchanged into the detail event.
                run(viewModelScope) { _events.send(BnplPurchasesEvent.NavigateToDetail(action.id)) }
            }
        }
    }
}

/*
 * Drives the archived-funds screen: it loads the first page of archived funds on creation, then
 * answers user actions by paging, refreshing or unarchiving, and finally asks the screen to close.
 * Screen data lives in a StateFlow that the UI observes. One-shot signals go through a Channel.
 * Paging relies on the shared hasMore flag, which every page fetch overwrites. finishResult
 * records whether any unarchive was requested, so the closing screen can report it.
 */
package com.ralvivel.consumer.fundraising.archive

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.fundraising.FundAnalytics
import com.ralvivel.consumer.fundraising.archive.model.FundsArchiveAction
import com.ralvivel.consumer.fundraising.archive.model.FundsArchiveEvent
import com.ralvivel.consumer.fundraising.archive.model.FundsArchiveState
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.usecase.ArchiveFundUseCase
import com.ralvivel.consumer.fundraising.usecase.GetArchivedFundsUseCase
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The three lateinit dependencies are not constructor parameters; the init block fills them before
 * any of them is used.
 */
class FundsArchiveViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: FundAnalytics

    @Inject
    lateinit var getArchivedFundsUseCase: GetArchivedFundsUseCase

    @Inject
    lateinit var archiveFundUseCase: ArchiveFundUseCase

    private val _uiState = MutableStateFlow(FundsArchiveState())
    val uiState: StateFlow<FundsArchiveState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until the UI collects the event, and
     * each event reaches a single collector.
     */
    private val _uiEvents = Channel<FundsArchiveEvent>()
    val uiEvents: Flow<FundsArchiveEvent> = _uiEvents.receiveAsFlow()

    /**
     * This stays false until the first page arrives, so LoadMore does nothing before then.
     */
    private var hasMore = false
    /**
     * This becomes RESULT_OK as soon as an unarchive is requested, whatever that request's
     * outcome.
     */
    private var finishResult = Activity.RESULT_CANCELED

    init {
        // Injection must come before getFunds(); otherwise reading getArchivedFundsUseCase would
        // throw UninitializedPropertyAccessException.
        DaggerFundComponent.factory().create(applicationComponent).inject(this)

        getFunds()
    }

    fun onUser(action: FundsArchiveAction) {
        when (action) {
            FundsArchiveAction.LoadMore -> loadMoreFunds()
            FundsArchiveAction.Refresh -> refreshFunds()
            is FundsArchiveAction.UnarchiveFund -> {
                finishResult = Activity.RESULT_OK
                unarchiveFund(action.fund.id)
            }
            FundsArchiveAction.BackPressed -> {
                // send is a suspending call, so it needs a coroutine even for this one event.
                viewModelScope.launch {
                    _uiEvents.send(FundsArchiveEvent.Finish(finishResult))
                }
            }
        }
    }

    private fun getFunds() {
        run(
            scope = viewModelScope,
            action = {
                _uiState.update { it.copy(isLoading = true) }
                val paging = getArchivedFundsUseCase()
                hasMore = paging.hasMore
                _uiState.update { it.copy(isLoading = false, funds = paging.items) }
            },
            onError = { throwable ->
                Timber.e(throwable)
                _uiState.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(exception = throwable))
            }
        )
    }

    /**
     * The last loaded fund's id is the paging cursor. Merging with distinctBy keeps the first copy
     * of each id, so [a,b] plus a page [b,c] gives [a,b,c].
     */
    private fun loadMoreFunds() {
        run(
            scope = viewModelScope,
            action = {
                if (!hasMore) return@run
                _uiState.update { it.copy(isPaginating = true) }

                val lastFundId = uiState.value.funds.lastOrNull()?.id
                val paging = getArchivedFundsUseCase(startingAfter = lastFundId)
                hasMore = paging.hasMore

                _uiState.update { state ->
                    val updated = (state.funds + paging.items)
                        .distinctBy { it.id }

                    state.copy(
                        isPaginating = false,
                        funds = updated
                    )
                }
            },
            onError = { throwable ->
                Timber.e(throwable)
                _uiState.update { it.copy(isPaginating = false) }
                activityErrorHandler(ExceptionData(exception = throwable))
            }
        )
    }

    /**
     * The fetched page replaces the whole list and resets hasMore. ScrollToTop is sent only after
     * the new list is in state.
     */
    private fun refreshFunds() {
        run(
            scope = viewModelScope,
            action = {
                _uiState.update { it.copy(isRefreshing = true) }
                val paging = getArchivedFundsUseCase()
                hasMore = paging.hasMore
                _uiState.update { it.copy(isRefreshing = false, funds = paging.items) }
                _uiEvents.send(FundsArchiveEvent.ScrollToTop)
            },
            onError = { throwable ->
                Timber.e(throwable)
                _uiState.update { it.copy(isRefreshing = false) }
                activityErrorHandler(ExceptionData(exception = throwable))
            }
        )
    }

    /**
     * isRefreshing is set here, and refreshFunds() then starts its own run that clears it. A
     * failure in that refresh goes to refreshFunds' onError, not to this one.
     */
    private fun unarchiveFund(fundId: String) {
        run(
            scope = viewModelScope,
            action = {
                _uiState.update { it.copy(isRefreshing = true) }

                analytics.trackUnarchiveButtonTapped()
                archiveFundUseCase(id = fundId, archive = false)

                refreshFunds()
            },
            onError = { throwable ->
                Timber.e(throwable)
                _uiState.update { it.copy(isRefreshing = false) }
                activityErrorHandler(ExceptionData(exception = throwable))
            }
        )
    }
}

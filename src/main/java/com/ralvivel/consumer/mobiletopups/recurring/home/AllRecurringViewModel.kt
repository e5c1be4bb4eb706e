/*
 * The view model builds a list of recurring mobile top-up rows from repository pages and publishes
 * it as state. Dagger fills the repository and session fields in init, so onUser depends on that
 * injection having run. Refresh can clear the list, puts a header row (viewType 1) first when the
 * list is empty, appends the fetched top-ups and keeps one footer row (viewType 3) last. LoadMore
 * asks for the page after the last viewType 2 row and appends to the same list. Each fetch emits
 * Loading first, then Empty, Update, LoadMore or Error.
 */
package com.ralvivel.consumer.mobiletopups.recurring.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.mobiletopups.di.DaggerMobileTopUpComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AllRecurringViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * A replay of 1 means a collector that subscribes late still receives the most recent state.
     */
    private val _state: MutableSharedFlow<AllRecurringState> = MutableSharedFlow(1)
    val state: SharedFlow<AllRecurringState> = _state.asSharedFlow()
    /**
     * The list holds header, top-up and footer rows together, and Refresh and LoadMore both mutate
     * it.
     */
    private val items = mutableListOf<RecurringTopUpItem>()

    init {
        DaggerMobileTopUpComponent.factory()
            .create(
                applicationComponent,
            )
            .inject(this)
    }

    fun onUser(action: AllRecurringAction) {
        when (action) {
            // Add and Info produce no state here.
            AllRecurringAction.Add -> {}
            AllRecurringAction.Info ->  {}
            is AllRecurringAction.Refresh -> run(
                viewModelScope,
                {
                    _state.emit(AllRecurringState.Loading)
                    val response = activeRepository.getMobileRecurringTopUp()
                    if (response.data != null) {
                        // Clearing happens before the emptiness check, so a reset followed by an
                        // empty page gives Empty. Without a reset, an empty page over existing
                        // rows still emits Update.
                        if (action.isReset)
                            items.clear()
                        if (response.data!!.isEmpty() && items.isEmpty()) {
                            _state.emit(AllRecurringState.Empty)
                        } else {
                            // Header row goes first
                            if (items.isEmpty())
                                items.add(RecurringTopUpItem(viewType = 1))
                            response.data?.map {
                                items.add(RecurringTopUpItem(topUp = it.copy()))
                            }
                            // Keep a single footer row at the end
                            items.removeAll { it.viewType == 3 }
                            items.add(RecurringTopUpItem(viewType = 3))
                            _state.emit(AllRecurringState.Update(items, response.hasMore))
                        }
                    } else {
                        // A response whose data is null emits Error without an exception.
                        this@AllRecurringViewModel.run(this, { _state.emit(AllRecurringState.Error()) })
                    }
                },
                { ex, _ ->
                    viewModelScope.launch { _state.emit(AllRecurringState.Error(ex)) }
                    // The handler emits Error carrying the caught exception in a new coroutine.
                    true
                },
            )
            AllRecurringAction.LoadMore -> run(
                viewModelScope,
                {
                    _state.emit(AllRecurringState.Loading)
                    // Page after the last loaded top-up
                    val response = activeRepository.getMobileRecurringTopUp(items.last { it.viewType == 2 }.topUp?.id)
                    if (response.data != null) {
                        if (response.data!!.isEmpty()) {
                            // An empty page leaves the rows unchanged but re-emits them with
                            // hasMore.
                            _state.emit(AllRecurringState.LoadMore(items, response.hasMore))
                        } else {
                            // Here the footer is dropped before appending, so the new rows land
                            // directly after the existing top-ups.
                            items.removeAll { it.viewType == 3 }
                            response.data?.map {
                                items.add(RecurringTopUpItem(topUp = it.copy()))
                            }
                            items.add(RecurringTopUpItem(viewType = 3))
                            _state.emit(AllRecurringState.LoadMore(items, response.hasMore))
                        }
                    } else {
                        this@AllRecurringViewModel.run(this, { _state.emit(AllRecurringState.Error()) })
                    }
                },
                { ex, _ ->
                    viewModelScope.launch { _state.emit(AllRecurringState.Error(ex)) }
                    true
                },
            )
            is AllRecurringAction.Edit -> { viewModelScope.launch { _state.emit(AllRecurringState.Edit(action.topUp)) } }
            is AllRecurringAction.Error -> { viewModelScope.launch { _state.emit(AllRecurringState.Error(action.error)) } }
        }
    }
}

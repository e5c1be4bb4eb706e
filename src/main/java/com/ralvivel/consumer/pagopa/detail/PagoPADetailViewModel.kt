/*
 * Reads a payment record from saved state and, once the view reports it was created, sends it to
 * collectors as a data state. The init block injects dependencies through a component built from
 * the application component. If saved state holds no record, no state is ever emitted.
 */
package com.ralvivel.consumer.pagopa.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.pagopa.detail.action.PagoPaDetailAction
import com.ralvivel.consumer.pagopa.detail.state.PagoPaDetailState
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PagoPADetailViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * The key matches the one newInstance in the fragment puts into its arguments.
     */
    private val pagoPa: PagopaNewResponse? = savedStateHandle.get("pagopa")

    /**
     * With a replay of one, a collector that subscribes after the emit still gets the latest
     * state.
     */
    private val _state: MutableSharedFlow<PagoPaDetailState> = MutableSharedFlow(replay = 1)

    val state: SharedFlow<PagoPaDetailState> = _state.asSharedFlow()

    init {
        // This must run before repository is read, because reading a lateinit property before it
        // is set throws.
        DaggerPagoPAComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: PagoPaDetailAction) {
        when (action) {
            is PagoPaDetailAction.OnViewCreated -> {
                viewModelScope.launch {
                    // The record is checked again on every OnViewCreated, so each new view is sent
                    // the same record.
                    if (null!= pagoPa) _state.emit(PagoPaDetailState.OnData(pagoPa))
                }
            }
        }
    }

}

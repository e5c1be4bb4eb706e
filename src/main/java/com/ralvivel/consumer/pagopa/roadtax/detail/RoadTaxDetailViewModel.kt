/*
 * Holds the payment handed to the detail sheet and sends it back as one OnData state whenever the
 * fragment reports OnViewCreated. Nothing is emitted before that action, so the fragment must
 * start collecting first.
 */
package com.ralvivel.consumer.pagopa.roadtax.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.detail.action.RoadTaxDetailAction
import com.ralvivel.consumer.pagopa.roadtax.detail.state.RoadTaxDetailState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RoadTaxDetailViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * With no replay and no buffer, an emit with no subscriber is dropped. Each load reaches only
     * the collectors present at that moment.
     */
    private val _state = MutableSharedFlow<RoadTaxDetailState>()

    /**
     * This is read once at construction and is null when the saved state has no "pagopa" entry.
     */
    private val pagopa = savedStateHandle.get<PagopaNewResponse>("pagopa")

    val state: SharedFlow<RoadTaxDetailState>
        get() = _state

    init {
        // Builds the PagoPA component from the application component and injects this instance
        // into it.
        DaggerPagoPAComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: RoadTaxDetailAction) {
        when (action) {
            RoadTaxDetailAction.OnViewCreated -> {
                loadData()
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            // The !! throws inside the coroutine if the entry was missing, so the fragment must be
            // created through show or newInstance.
            _state.emit(RoadTaxDetailState.OnData(pagopa!!))
        }
    }
}

/*
 * Handles delete actions on a payment request receipt and reports the outcome as
 * RequestReceiptState values. Dagger injects the ActiveRepository when the view model is built. A
 * delete removes the request, forces a profile reload, then emits Deleted; if any step throws, the
 * later steps are skipped and Failed is emitted.
 */
package com.ralvivel.consumer.requests.receipts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.action.RequestReceiptAction
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.state.RequestReceiptState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RequestReceiptViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    /**
     * No replay or buffer is set, so a state emitted while nothing is collecting is dropped, and
     * emit waits for any active collectors.
     */
    private val _state = MutableSharedFlow<RequestReceiptState>()
    val state: SharedFlow<RequestReceiptState> = _state

    @Inject lateinit var repository: ActiveRepository

    /**
     * The repository is assigned here, so it is ready before onUser can run.
     */
    init {
        DaggerContactsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: RequestReceiptAction) {
        when (action) {
            is RequestReceiptAction.Delete ->run(
                scope = viewModelScope,
                action = {
                    repository.paymentRequestDelete(action.transactionId)
                    // Refresh the profile once the request is gone
                    repository.getProfileMe(forceRefresh = true)
                    _state.emit(RequestReceiptState.Deleted)
                },
                exceptionBlock = { _, _ ->
                    viewModelScope.launch {
                    // The emit runs in its own coroutine in viewModelScope, so the handler returns
                    // false without waiting for it.
                    _state.emit(RequestReceiptState.Failed)
                    }
                    false
                }
            )
        }
    }
}

/*
 * Drives the pre-authorized payment bottom sheet. It reads the payment from saved state and emits
 * it as DataLoaded. On Refuse, it passes the payment's id to the repository's delete call and then
 * emits Deleted. Both states go through one replaying shared flow.
 */
package com.ralvivel.consumer.automaticpayments.bottomsheetmenu

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.automaticpayments.di.DaggerAutomaticPaymentsComponents
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PreAuthorizedBottomSheetMenuViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * replay = 1 lets a collector that subscribes after init still receive the latest state, such
     * as DataLoaded.
     */
    private val _state = MutableSharedFlow<PreAuthProposalBottomSheetMenuState>(replay = 1)
    val state: SharedFlow<PreAuthProposalBottomSheetMenuState> = _state.asSharedFlow()

    /**
     * Null when nothing is stored under this key; then no state is emitted and Refuse does
     * nothing.
     */
    private val payment: PreAuthorizedPaymentsResponse? = savedStateHandle.get("PAYMENT_KEY")

    init {
        DaggerAutomaticPaymentsComponents.factory().create(applicationComponent).inject(this)
        viewModelScope.launch {
            payment?.let { _state.emit(PreAuthProposalBottomSheetMenuState.DataLoaded(it)) }
        }
    }

    fun onUser(action: PreAuthBottomSheetMenuAction) {
        when(action) {
            is PreAuthBottomSheetMenuAction.Refuse -> run(viewModelScope) {
                payment?.id?.let {
                    repository.preAuthorizedPaymentsDeleteCoroutines(it)
                    // Reached only after the repository call returns; if that call throws, Deleted
                    // is not emitted.
                    _state.emit(PreAuthProposalBottomSheetMenuState.Deleted())
                }
            }
        }
    }

}

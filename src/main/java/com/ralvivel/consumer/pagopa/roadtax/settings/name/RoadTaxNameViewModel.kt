/*
 * Holds one editable name: it starts from the saved-state argument, shows it when the view is
 * created, tracks each text change, and sends it back as the final result on confirmation. Actions
 * come in through onUser, and results go out as states on a shared flow.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings.name

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.settings.name.action.RoadTaxNameAction
import com.ralvivel.consumer.pagopa.roadtax.settings.name.state.RoadTaxNameState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RoadTaxNameViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * There is no replay buffer, so a state emitted while nothing collects is dropped.
     */
    private val _state = MutableSharedFlow<RoadTaxNameState>()
    val state: SharedFlow<RoadTaxNameState> = _state

    private val currentName: String?

    private var name: String?

    init {
        // A missing ARG_NAME entry gives null, which then becomes both the shown name and the
        // final name.
        currentName = savedStateHandle[ARG_NAME]
        name = currentName
        DaggerPagoPAComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: RoadTaxNameAction) {
        when(action) {
            RoadTaxNameAction.OnViewCreated -> {
                viewModelScope.launch {
                    _state.emit(
                        RoadTaxNameState.OnData(
                            name = name
                        )
                    )
                }
            }
            is RoadTaxNameAction.NameChanged -> {
                // Null text stays null rather than becoming empty, and no state is emitted here.
                name = action.text?.toString()
            }
            RoadTaxNameAction.OnOk -> {
                viewModelScope.launch {
                    // Sends the last edited text, or the initial argument if nothing was typed.
                    _state.emit(RoadTaxNameState.FinishWithName(name = name))
                }
            }
        }
    }

    companion object {
        const val ARG_NAME = "ARG_NAME"
    }
}

/*
 * Drives the delete-account screen, with every user action entering through onUser, which updates
 * the remembered selection and emits states. Setup and selection each go to their own replay-one
 * flow, and the sent signal goes to a buffered channel, and all three are merged into one shared
 * state flow. Init must arrive for the screen to get its options, and RequestSent does nothing
 * until a radio option has been selected.
 */
package com.ralvivel.consumer.settings.deleteaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class DeleteAccountViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Holds the chosen option and its list index, and stays null until the first RadioSelected.
     */
    private var selectedOption: Pair<DeleteAccountOption, Int>? = null
    /**
     * The setup and the latest selection are each replayed to a collector that subscribes late,
     * so it can rebuild the screen; RequestSent is delivered only once.
     */
    private val _state = MutableSharedFlow<DeleteAccountState>(replay = 1)
    /**
     * Kept apart from _state so that a selection does not replace the replayed SetupUI.
     */
    private val _selection = MutableSharedFlow<DeleteAccountState>(replay = 1)
    private val _events = Channel<DeleteAccountState>(Channel.BUFFERED)
    /**
     * When collection restarts after all subscribers leave, the two replay flows re-emit their
     * latest values, while channel items are delivered only once.
     */
    val state: SharedFlow<DeleteAccountState> =
        merge(_state, _selection, _events.receiveAsFlow())
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    private val options by lazy {
        arrayListOf(
            DeleteAccountOption(DeleteAccountEntry.BANK_FEES),
            DeleteAccountOption(DeleteAccountEntry.FEW_STORES),
            DeleteAccountOption(DeleteAccountEntry.MORE_CASHBACK),
            DeleteAccountOption(DeleteAccountEntry.LONG_ACTIVATION_TIME),
            DeleteAccountOption(DeleteAccountEntry.WELCOME_BONUS_ISSUE),
            DeleteAccountOption(DeleteAccountEntry.BUDGET_DISLIKE),
            DeleteAccountOption(DeleteAccountEntry.OTHER_OPTIONS)
        )
    }

    @Inject
    lateinit var analytics: SettingsAnalytics

    /**
     * Fills analytics, which must happen before any RequestSent handler reads the lateinit field.
     */
    init {
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: DeleteAccountAction) = when(action) {
        DeleteAccountAction.Init -> {
            viewModelScope.launch {
                _state.emit(DeleteAccountState.SetupUI(options))
            }
            Unit
        }
        is DeleteAccountAction.RadioSelected -> {
            // Saves the previous pick before it is overwritten. For example, selecting index 0 and
            // then index 2 emits new=(MORE_CASHBACK, 2) and old=(BANK_FEES, 0), and an index
            // outside 0..6 throws.
            val tempState = selectedOption
            val selected = Pair(options[action.index], action.index)
            selectedOption = selected
            viewModelScope.launch {
                _selection.emit(DeleteAccountState.SelectedChanged(selected,  tempState))
            }
            Unit
        }
        DeleteAccountAction.RequestSent -> {
            viewModelScope.launch {
                // The selection is read when the coroutine runs, and if nothing is selected it
                // sends neither analytics nor the event.
                selectedOption?.let {
                    analytics.deleteAccountStartProcess(it.first.id.id)
                    _events.send(DeleteAccountState.RequestSent)
                }
            }
            Unit
        }
    }
}

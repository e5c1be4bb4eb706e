/*
 * Holds the state and one-time navigation events for the flexben learn-more screen. Construction
 * injects dependencies and copies the suggestion URL from session config into the state flow. The
 * screen passes user actions to onUser, which turns them into events on a channel. The screen
 * collects that channel as the events flow.
 */
package com.ralvivel.consumer.flexben.presentation.learn_more

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.presentation.learn_more.models.FlexbenLearnMoreAction
import com.ralvivel.consumer.flexben.presentation.learn_more.models.FlexbenLearnMoreEvent
import com.ralvivel.consumer.flexben.presentation.learn_more.models.FlexbenLearnMoreUiState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class FlexbenLearnMoreViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Injected by the component call in init; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    private val _uiState = MutableStateFlow(FlexbenLearnMoreUiState())

    val uiState: StateFlow<FlexbenLearnMoreUiState> = _uiState.asStateFlow()

    /**
     * Default capacity is rendezvous, so each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _events = Channel<FlexbenLearnMoreEvent>()
    val events = _events.receiveAsFlow()

    init {
        // Must run before the state update below, which reads sessionVariables.
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)
        _uiState.update {
            // A missing flexben config or URL yields an empty string, the same as the state's
            // default.
            val suggestionUrl = sessionVariables.config.flexben?.suggestCompanyUrl ?: ""
            it.copy(suggestionUrl = suggestionUrl)
        }
    }

    fun onUser(action: FlexbenLearnMoreAction) {
        // The subject is a sealed interface, so every new action needs its own branch here.
        when (action) {
            FlexbenLearnMoreAction.FaqClicked -> {
                // Id of the FAQ article opened from this screen
                run(viewModelScope) {
                    // send is a suspending call, so it is made inside the block passed to run.
                    _events.send(FlexbenLearnMoreEvent.NavigateToFaq(28258659425565L))
                }
            }
        }
    }
}

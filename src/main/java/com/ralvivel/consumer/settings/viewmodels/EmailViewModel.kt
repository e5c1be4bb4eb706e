/*
 * Backs an email-editing screen by turning EditEmailAction events into EmailState values on one
 * shared flow. Construction injects the profile flow and repository through the settings
 * component, then emits the current profile UI model. Update emits Loading, calls changeEmail and
 * then Success, with the error handler emitting Error. Updating shows or hides the fab by whether
 * the typed email is valid.
 */
package com.ralvivel.consumer.settings.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.isValidEmail
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.settings.actions.EditEmailAction
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.states.EmailState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class EmailViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var profileFlow: ProfileFlow

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * A replay of one means a collector that subscribes after init still receives the latest
     * state, such as the initial profile or the current fab visibility.
     */
    private val _sharedFlow: MutableSharedFlow<EmailState> =
        MutableSharedFlow(replay = 1)

    val sharedFlow: SharedFlow<EmailState> get() = _sharedFlow

    init {
        // Injection must happen before profileFlow is read below; reading an unset lateinit
        // property would throw.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)

        // Publish the current profile so the screen starts filled in.
        viewModelScope.launch { _sharedFlow.emit(EmailState.UpdateUI(profileFlow.uiModel)) }
    }

    internal fun onUser(action: EditEmailAction) {
        when (action) {
            is EditEmailAction.Update -> {
                run(
                    viewModelScope,
                    {
                        _sharedFlow.emit(EmailState.Loading)
                        repository.changeEmail(action.email)
                        // Success is emitted only if changeEmail returns without throwing.
                        _sharedFlow.emit(EmailState.Success)
                    },
                    { exception, _ ->
                        viewModelScope.launch { _sharedFlow.emit(EmailState.Error(exception)) }
                        true
                    }
                )
            }
            is EditEmailAction.Updating -> viewModelScope.launch {
                if (action.email.isValidEmail()) _sharedFlow.emit(EmailState.ShowFab) else _sharedFlow.emit(
                    EmailState.HideFab
                )
            }
        }
    }
}

/*
 * Refreshes the user's profile on request and reports the result through a shared flow of
 * SuspendedState. Calling onUser with RefreshProfile runs the repository call through
 * BaseViewModel.run on viewModelScope. Both success and failure end by emitting ProfileRefreshed,
 * and the failure handler returns false to run.
 */
package com.ralvivel.consumer.login.presentation.suspended

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SuspendedViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * With replay = 3, a collector that subscribes after a refresh has finished still receives the
     * last three states, including ProfileRefreshed.
     */
    private val _state = MutableSharedFlow<SuspendedState>(
        replay = 3,
    )

    val state: SharedFlow<SuspendedState> = _state.asSharedFlow()

    /**
     * Injection runs during construction, so activeRepository is set before any onUser call can
     * reach it.
     */
    init {
        val component = DaggerStartUpComponent.factory().create(applicationComponent)
        component.inject(this)
    }

    fun onUser(action: SuspendedAction) {
        when (action) {
            is SuspendedAction.RefreshProfile -> {
                // The emit comes after getProfileMe(true) returns, so on success ProfileRefreshed
                // always follows a completed profile fetch.
                run(
                    viewModelScope,
                    action = {
                        activeRepository.getProfileMe(true)
                        _state.emit(SuspendedState.ProfileRefreshed)
                    },
                    exceptionBlock = { _, _ ->
                        // On failure the screen is still told to move on
                        viewModelScope.launch {
                            _state.emit(SuspendedState.ProfileRefreshed)
                        }
                        false
                    }
                )
            }
        }
    }
}

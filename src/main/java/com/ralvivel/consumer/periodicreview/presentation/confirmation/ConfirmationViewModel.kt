/*
 * On close, sends Exit to the screen and then cancels the periodic-review unique work. A Dagger
 * component built in init injects the WorkManager, and events leave through a channel exposed as a
 * flow.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class ConfirmationViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set by the Dagger inject call in init, so it is ready once construction finishes.
     */
    @Inject lateinit var worker: WorkManager

    /**
     * Default capacity is rendezvous, so send suspends until the screen collects; receiveAsFlow
     * gives each event to one collector only.
     */
    private val _events = Channel<ConfirmationEvent>()
    val events: Flow<ConfirmationEvent> = _events.receiveAsFlow()

    init {
        DaggerPeriodicReviewComponent.factory().create(applicationComponent).inject(this)
    }

    fun onAction(actin: ConfirmationAction) {
        when (actin) {
            ConfirmationAction.OnCloseClick -> run(viewModelScope) {
                _events.send(ConfirmationEvent.Exit)
                // Runs only after the screen has received Exit; the name must match the one this
                // unique work was enqueued with.
                worker.cancelUniqueWork("WORKER_MANAGER_PERIODIC_REVIEW_TAG");
            }
        }
    }
}

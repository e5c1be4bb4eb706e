/*
 * Loads the user's recurring payments and publishes them as screen state. Construction injects the
 * contacts database, repository and session fields through a Dagger component. A Refresh action
 * then calls the repository, attaches a stored contact to each payment's receiver, and emits
 * either the content list or an empty state on a flow that replays the latest value.
 */
package com.ralvivel.consumer.recurring.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RecurringHomeViewModel(applicationComponent: ApplicationComponent,
                             activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
                             savedStateHandle: SavedStateHandle) : BaseViewModel(activityErrorHandler){

    /**
     * Replay of 1 lets a collector that subscribes late still receive the most recent state at
     * once.
     */
    private val _state = MutableSharedFlow<RecurringHomeState>(1, 0)
    val state: SharedFlow<RecurringHomeState> get() = _state

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Injection runs here so the lateinit fields are set before refreshList can read them; reading
     * one while unset would throw.
     */
    init {
        DaggerContactsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: RecurringHomeAction) {
        when(action){
            is RecurringHomeAction.Refresh -> refreshList()
        }
    }

    private fun refreshList() {
        run(viewModelScope){
            repository.getRecurringPayments()

            // The list is read from sessionVariables, not from the repository call's return value,
            // and each entry is filled in place by receiver id.
            if(sessionVariables.recurringP2PPayments.size > 0){
                sessionVariables.recurringP2PPayments.forEach { recurring ->
                    recurring.receiverContact = contactsDatabase.contactsDao().getContactByRalvivelId(recurring.receiver.id)
                }
                // Emitted only after every contact lookup finishes, so collectors see receivers
                // already attached.
                _state.emit(RecurringHomeState.OnContent(sessionVariables.recurringP2PPayments))
            }

            else
                _state.emit(RecurringHomeState.OnEmpty)
        }
    }
}

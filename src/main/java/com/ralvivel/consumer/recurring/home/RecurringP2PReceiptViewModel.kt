/*
 * Backs a receipt screen for a recurring payment, which it reads from saved state. User actions
 * delete the payment or toggle it between active and suspended through `ActiveRepository`. Each
 * outcome, success or failure, is emitted as a `RecurringP2PReceiptState` on a shared flow.
 * Injection in `init` must finish before any action runs, because both repositories are
 * `lateinit`.
 */
package com.ralvivel.consumer.recurring.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentRequest
import com.ralvivel.consumer.models.contacts.RecurringPaymentStatus
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject

class RecurringP2PReceiptViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    /**
     * Read once at construction. The `!!` throws if the key is missing. It is a `var` because a
     * pause replaces it with the repository's returned copy.
     */
    private var recurringPayment: RecurringPayment = savedStateHandle.get<RecurringPayment>("RECURRING_PAYMENT")!!

    /**
     * No replay or buffer, so states emitted while nothing collects are dropped.
     */
    private val _state = MutableSharedFlow<RecurringP2PReceiptState>()
    val state: SharedFlow<RecurringP2PReceiptState>
        get() = _state

    init {
        // Fills the `lateinit` fields. Touching them before this throws
        // `UninitializedPropertyAccessException`.
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: RecurringP2PReceiptAction) {
        when (action) {
            RecurringP2PReceiptAction.Delete -> deleteRecurringP2P()
            RecurringP2PReceiptAction.Pause -> pauseRecurringP2P()
        }
    }

    private fun deleteRecurringP2P() {
        // On failure, the error lambda emits `Error` through a separate `run` call.
        run(viewModelScope, {
            val updateRecurringPaymentRequest =
                RecurringPaymentRequest(RecurringPaymentStatus.DELETED)
            activeRepository.updateRecurringPayment(
                recurringPayment.id,
                updateRecurringPaymentRequest
            )

            _state.emit(RecurringP2PReceiptState.Deleted)
        }) { _, _ ->
            run(viewModelScope) { _state.emit(RecurringP2PReceiptState.Error) }
            false
        }
    }

    private fun pauseRecurringP2P() {
        run(viewModelScope, {
            // Toggle rule: ACTIVE becomes SUSPENDED, and any other status, including DELETED,
            // becomes ACTIVE.
            val updateRecurringPaymentRequest = RecurringPaymentRequest(
                if (recurringPayment.status == RecurringPaymentStatus.ACTIVE
                ) RecurringPaymentStatus.SUSPENDED else RecurringPaymentStatus.ACTIVE
            )
            recurringPayment = activeRepository.updateRecurringPayment(
                recurringPayment.id,
                updateRecurringPaymentRequest
            )
            // The returned payment's contact is looked up again from the local contacts table by
            // receiver id, so the emitted state carries it.
            recurringPayment.receiverContact =
                contactsDatabase.contactsDao().getContactByRalvivelId(recurringPayment.receiver.id)
            // Based on the status the repository returned, not the one requested.
            val isPaused = recurringPayment.status == RecurringPaymentStatus.SUSPENDED
            _state.emit(RecurringP2PReceiptState.Paused(isPaused, recurringPayment))
        }) { _, _ ->
            run(viewModelScope) { _state.emit(RecurringP2PReceiptState.Error) }
            false
        }
    }
}

package com.ralvivel.consumer.requests.receipts

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.formatPhone
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.action.NotificationListAction
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.state.NotificationListState
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Drives the notifications list: it loads unopened gifts and pending payment requests into the
 * shared session store, opens a single gift on request, and reports each outcome as a
 * NotificationListState on the state flow.
 */
class NotificationsListViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by the component injection in init, so it must not be read before the constructor
     * finishes.
     */
    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * A replay of one means a collector that subscribes later still receives the most recently
     * emitted state.
     */
    private val _state = MutableSharedFlow<NotificationListState>(1)

    val state = _state.asSharedFlow()

    /**
     * Resolved on first use, which happens inside the refresh and open-gift actions.
     */
    private val appContext: Context by lazy {
        applicationComponent.applicationContext()
    }

    init {
        // Assigns all three lateinit fields; any access before this line runs throws
        // UninitializedPropertyAccessException.
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * Each action runs in viewModelScope through the base run helper, which receives both the work
     * and a handler for exceptions thrown by that work.
     */
    fun onUser(action: NotificationListAction) {
        when (action) {
            is NotificationListAction.Refresh -> run(
                scope = viewModelScope,
                action = {
                    val redEnvelopes = mutableListOf<RedEnvelopeResponse>()
                    val paymentRequests = mutableListOf<RequestPaymentItem>()
                    if (sessionVariables.isContactsAdditionalInfoEnabled(appContext)) {
                        // Keeps only envelopes whose status is "CREATED" and whose canOpen() is
                        // true; a response with null data adds nothing, so the list stays empty.
                        redEnvelopes.addAll(repository.redEnvelopeGetInCoroutines(null).data?.filter { redEnvelope ->
                            redEnvelope.status == "CREATED" && redEnvelope.canOpen()
                        } ?: mutableListOf())
                        // The unopened-gift count is published from the filtered list before it is
                        // sorted or named.
                        sessionVariables.unopenedGiftCount.emit(redEnvelopes.size)
                        // Newest first by availability date; the stored list keeps this order.
                        redEnvelopes.sortByDescending { it.availabilityDate }
                        // Picks a display name by fallback: actor "Ana" with a null surname gives
                        // "Ana"; if both are null the joined "" is blank and becomes null, then
                        // the local contact name for the actor id is tried, then the formatted
                        // phone, then the platform unknown-name string, and only that last string
                        // is lowercased.
                        redEnvelopes.forEach { redEnvelope ->
                            redEnvelope.name =
                                listOfNotNull(redEnvelope.actor.name, redEnvelope.actor.surname)
                                    .joinToString(separator = " ")
                                    .ifBlank { null }
                                    ?: redEnvelope.actor.id?.let { friendId ->
                                        contactsDatabase.contactsDao()
                                            .getContactByRalvivelId(friendId)?.localName
                                    }
                                    ?: redEnvelope.actor.phoneNumber.formatPhone()
                                            ?: appContext.getString(android.R.string.unknownName)
                                        .lowercase()

                        }
                        // Replaces the stored gift list rather than merging it with earlier
                        // results.
                        sessionVariables.unopenedGifts = redEnvelopes
                        // Requests at most 50 pending requests for the current profile in one
                        // call, then drops null entries and any whose direction is "IN".
                        paymentRequests.addAll(
                            repository.getPaymentRequests(
                                startingAfter = null,
                                customerUid = sessionVariables.profile.current?.id,
                                limit = 50,
                                status = "PENDING",
                            ).second.filterNotNull().filter {
                                it.direction() != "IN"
                            }
                        )
                        // Runs one contacts query per request, one after another, and sets each
                        // request's visibleName in place.
                        paymentRequests.forEach {
                            resolveUser(it)
                        }
                        // When the additional-info flag is off, neither stored list is replaced,
                        // so the count emitted next sums whatever lists were stored before.
                        sessionVariables.receivedRequests = paymentRequests
                    }
                    _state.emit(
                        NotificationListState.Refreshed(sessionVariables.unopenedGifts.size + sessionVariables.receivedRequests.size)
                    )
                },
                exceptionBlock = { _, _ ->
                    viewModelScope.launch {
                        // On failure, reports the count from the lists already stored, for example
                        // 2 gifts and 3 requests give Refreshed(5), so the screen still receives a
                        // result.
                        _state.emit(
                            NotificationListState.Refreshed(sessionVariables.unopenedGifts.size + sessionVariables.receivedRequests.size)
                        )
                    }
                    true
                },
            )

            is NotificationListAction.OpenGift -> run(
                scope = viewModelScope,
                action = {
                    repository.redEnvelopeOpenCoroutines(
                        uid = action.redEnvelopeResponse.id,
                        idempotentToken = UUID.randomUUID().toString()
                    ).apply {
                        // Uses the same name fallback as the refresh path, applied to the envelope
                        // returned by the open call.
                        name = listOfNotNull(actor.name, actor.surname)
                            .joinToString(separator = " ")
                            .ifBlank { null }
                            ?: actor.id?.let { friendId ->
                                contactsDatabase.contactsDao()
                                    .getContactByRalvivelId(friendId)?.localName
                            }
                                    ?: actor.phoneNumber.formatPhone() ?: appContext.getString(
                                android.R.string.unknownName
                            )
                                .lowercase()
                        // The opened envelope is emitted first, and then a full refresh runs as a
                        // separate action, so its Refreshed state arrives after OpenGift.
                        _state.emit(NotificationListState.OpenGift(this))
                        onUser(NotificationListAction.Refresh)
                    }
                },
                exceptionBlock = { e, _ ->
                    when {
                        // Only a not-yet-available date counts as handled; all other errors emit
                        // FailOpenGift and return false.
                        e is ApiError && e.wallyError == WallyError.RED_ENVELOPE_DENIED_AVAILABILITY_DATE_NOT_REACHED -> {
                            viewModelScope.launch {
                                // Reports the envelope from the original action, because the open
                                // call produced no result.
                                _state.emit(NotificationListState.CantOpenGift(action.redEnvelopeResponse))
                            }
                            true
                        }

                        else -> {
                            viewModelScope.launch {
                                // Every other failure reports the original envelope as
                                // FailOpenGift.
                                _state.emit(NotificationListState.FailOpenGift(action.redEnvelopeResponse))
                            }
                            false
                        }
                    }
                }
            )
        }
    }

    // Looks the creditor up by phone number if known, otherwise by Ralvivel id
    private suspend fun resolveUser(request: RequestPaymentItem) {
        // Fills in request.visibleName by trying the local contacts first and falling back to the
        // creditor's own name fields.
        val creditorPhoneNumber = request.creditor_phone_number
        // A phone number takes precedence over the Ralvivel id when both are present.
        val contact = if (creditorPhoneNumber != null) {
            contactsDatabase.contactsDao().getContactByPhone(creditorPhoneNumber)
        } else {
            contactsDatabase.contactsDao().getContactByRalvivelId(request.creditor_id ?: "")
        }

        // The contact's getNameOrPhone() result is preferred; if no contact is found, the creditor
        // name and surname are joined with a space.
        request.visibleName =
            contact?.getNameOrPhone() ?: "${request.creditor_name} ${request.creditor_surname}"
    }
}

/*
 * Drives a contact bottom sheet for one Contact taken from SavedStateHandle under "CONTACT",
 * publishing results through a replay-1 shared flow so a collector that subscribes late still gets
 * the latest state. Construction injects the dependencies, then watches the pending-request list
 * and re-emits only the matching count on each change. onUser either merges the stored favorite
 * preference into the contact and emits it, or toggles the favorite, persists it, emits it and
 * reports it to analytics. Both actions modify the same contact instance, so the favorite state a
 * toggle starts from is whatever the last action left.
 */
package com.ralvivel.consumer.contacts.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.ContactsAnalytics
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactPreference
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ContactBottomSheetViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * These four lateinit fields are filled by the inject call in init, and reading one before
     * that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var analytics: ContactsAnalytics

    /**
     * When no contact was passed, it stays null and every branch below does nothing, so no state
     * is ever emitted.
     */
    private val contact: Contact? = savedStateHandle.get<Contact>("CONTACT")

    private val _state =
        MutableSharedFlow<ContactBottomSheetState>(
            replay = 1
        )
    val state: SharedFlow<ContactBottomSheetState>
        get() = _state

    init {
        // This call must come before the sessionVariables read on the next line, since that field
        // is lateinit and only set here.
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)
        // The collection is bound to viewModelScope, so it stops when the view model is cleared;
        // each change emits UpdateRequests without touching the contact.
        sessionVariables.requestsPending
            .onEach {
                // Counts the pending requests whose creditor_id equals this contact's ralvivelId.
                // Zero matches emits 0.
                contact?.let { c ->
                    _state.emit(
                        ContactBottomSheetState.UpdateRequests(
                            it.filter { request -> c.ralvivelId == request.creditor_id }.count()
                        )
                    )
                }
            }.launchIn(viewModelScope)
    }

    @Suppress("MagicNumber")
    fun onUser(action: ContactBottomSheetAction) {
        when (action) {
            ContactBottomSheetAction.SetupContactInfo -> {
                viewModelScope.launch {
                    contact?.let {
                        // A stored preference overrides the contact's favorite fields; with none
                        // stored, the contact keeps the values it arrived with.
                        val preference = contactsDatabase.preferencesDao().findById(it.contactId)
                        if (preference != null) {
                            it.favorite = preference.favorite
                            it.favoriteTimestamp = preference.favoriteTimestamp
                        }
                        // The count is taken from the current request snapshot: for example, three
                        // pending requests with two whose creditor_id equals ralvivelId give
                        // requests = 2.
                        _state.emit(
                            ContactBottomSheetState.UpdateInfo(
                                contact = it,
                                sessionVariables.requestsPending.value.filter { request -> it.ralvivelId == request.creditor_id }.count()
                            )
                        )
                    }
                }
            }
            ContactBottomSheetAction.HandleFavorite -> {
                run(viewModelScope) {
                    contact?.let {
                        val existingPreferences = contactsDatabase.preferencesDao().findById(it.contactId)
                        // With no stored row, the contact is toggled and a new row is inserted;
                        // the timestamp is the current time when it becomes a favorite and 0 when
                        // it stops being one.
                        if (existingPreferences == null) {
                            it.favorite = !it.favorite
                            it.favoriteTimestamp = if (it.favorite) System.currentTimeMillis() else 0L
                            contactsDatabase.preferencesDao().insert(
                                ContactPreference(
                                    contactId = it.contactId,
                                    favorite = it.favorite,
                                    favoriteTimestamp = it.favoriteTimestamp
                                )
                            )
                        } else {
                            // With a stored row, the toggled flag is copied onto it, and the new
                            // timestamp (current millis when becoming a favorite, 0 otherwise) is
                            // written to both the row and the contact before the update.
                            it.favorite = !it.favorite
                            existingPreferences.favorite = it.favorite
                            if (existingPreferences.favorite) {
                                existingPreferences.favoriteTimestamp = System.currentTimeMillis()
                            } else {
                                existingPreferences.favoriteTimestamp = 0L
                            }
                            it.favoriteTimestamp = existingPreferences.favoriteTimestamp
                            contactsDatabase.preferencesDao().update(existingPreferences)
                        }
                        // The full contact is emitted again so the sheet shows the toggled state,
                        // and the analytics call after it receives the new favorite value.
                        _state.emit(
                            ContactBottomSheetState.UpdateInfo(
                                contact = it,
                                sessionVariables.requestsPending.value.filter { request -> it.ralvivelId == request.creditor_id }.count()
                            )
                        )
                        analytics.trackClickContactDetailsFavourite(it.favorite)
                    }
                }
            }
        }
    }
}

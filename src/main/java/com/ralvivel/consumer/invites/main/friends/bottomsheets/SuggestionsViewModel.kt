/*
 * Serves random batches of suggested contacts, excluding the signed-in user's own number, together
 * with a promo, through a replaying state flow. Init loads the promo and the contacts. If there
 * are no contacts, it starts a contact sync worker and emits states as that worker progresses.
 * Shuffle emits another batch, drawn from the contacts not yet shown since the last reset. Before
 * Init has run, the contact list is empty and Shuffle emits an empty batch.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralvivel.commons.getContactFlow
import com.ralvivel.commons.refreshContact
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.toPhoneNumber
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

class SuggestionsViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    companion object {
        const val SHUFFLE_CONTACTS_SIZE = 4
    }

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * With replay of one, a collector that subscribes late still receives the latest state.
     */
    private val _state = MutableSharedFlow<SuggestionsState>(
        replay = 1
    )
    val state = _state.asSharedFlow()

    internal var contactsWithoutRalvivel: List<Contact> = listOf()
    /**
     * Holds the contacts already handed out across shuffles, so that a new batch avoids repeating
     * them until every contact has been shown.
     */
    private var shuffledContacts: Set<Contact> = setOf()

    internal var promo: PromoResponse? = null

    init {
        DaggerInvitesComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: SuggestionsAction) {
        when (action) {
            // The promo from the session wins, and the repository is asked only when the session
            // has none.
            SuggestionsAction.Init -> run(
                scope = viewModelScope,
                action = {
                    promo = sessionVariables.promo ?: activeRepository.getPromo()
                    contactsWithoutRalvivel = getAllContacts()
                    if (contactsWithoutRalvivel.isEmpty()) {
                        // No state is emitted here; the states come from following the sync
                        // worker.
                        refreshLocalContacts()
                    } else {
                        _state.emit(SuggestionsState.RandomContacts(shuffleContacts(), promo))
                    }
                },
                onError = { e ->
                    _state.emit(SuggestionsState.Failed)
                    activityErrorHandler(ExceptionData(e))
                }
            )
            SuggestionsAction.Shuffle -> run(viewModelScope) {
                _state.emit(SuggestionsState.RandomContacts(shuffleContacts(), promo))
            }
        }
    }

    // Starts a contacts sync and follows the worker's state to update the suggestions.
    private fun refreshLocalContacts() = run(viewModelScope) {
        // KEEP leaves a sync that is already enqueued in place instead of starting a new one.
        workManager.refreshContact(ExistingWorkPolicy.KEEP)
        // Only the last WorkInfo in each emission counts, and an empty list is skipped.
        workManager.getContactFlow().collect { listWorkerInfo ->
            when (listWorkerInfo.lastOrNull()?.state ?: return@collect) {
                // This branch falls through to the emit below, so the reloaded contacts are
                // shuffled and shown.
                WorkInfo.State.SUCCEEDED -> contactsWithoutRalvivel = getAllContacts()

                WorkInfo.State.RUNNING -> {
                    _state.emit(SuggestionsState.Loading)
                    return@collect
                }

                WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                    _state.emit(SuggestionsState.Failed)
                    return@collect
                }

                else -> return@collect
            }
            _state.emit(SuggestionsState.RandomContacts(shuffleContacts(), promo))
        }
    }

    internal fun shuffleContacts(): List<Contact> {
        // Once every contact has been shown, the history is cleared. With 10 contacts, calls
        // return 4, 4, then 2, and the fourth call starts over.
        if (shuffledContacts.size >= contactsWithoutRalvivel.size) {
            shuffledContacts = setOf()
        }

        val results = mutableListOf<Contact>()
        val filter = contactsWithoutRalvivel - shuffledContacts

        // When fewer contacts than SHUFFLE_CONTACTS_SIZE are left, only that many are picked.
        var counter = if (filter.size < SHUFFLE_CONTACTS_SIZE)
            // With 2 contacts left, counter starts at 2, so the loop adds exactly 2.
            SHUFFLE_CONTACTS_SIZE - filter.size
        else 0

        while (counter < SHUFFLE_CONTACTS_SIZE) {
            // Picks already in the batch are drawn again; filter holds distinct contacts, so the
            // loop ends.
            val contact = filter.random()
            if (!results.contains(contact)) {
                results.add(contact)
                ++counter
            }
        }

        shuffledContacts = shuffledContacts + results
        return results
    }

    internal suspend fun getAllContacts(): List<Contact> {
        val contacts = contactsDatabase.contactsDao().getSuggestionContacts()
        // If there is no profile or it yields no national number, this is null. Contacts whose
        // phone yields no national number then match it and are dropped.
        val phoneNumber = sessionVariables.profile.current?.phoneNumber?.toPhoneNumber()
        val nationalNumber = phoneNumber?.nationalNumber
        return contacts
            .distinctBy { it.phone }
            .filterNot { it.phone.toPhoneNumber()?.nationalNumber == nationalNumber }
    }
}

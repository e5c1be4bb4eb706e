/*
 * Backs a contact search screen for choosing people to split with. Actions arrive through onUser
 * and are answered either on a replayed state flow (contact lists, permission and button states)
 * or on a one-to-one event channel (selection and favourites). Contacts are read from the local
 * contacts database, narrowed by the search query and stripped of the user's own number. A refresh
 * asks WorkManager to reload contacts, then follows the work's progress and re-runs the current
 * search once it succeeds. The query and the collecting flag are shared between the action
 * handlers and the refresh collector.
 */
package com.ralvivel.consumer.contacts.split

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralvivel.commons.refreshContact
import com.ralvivel.commons.getContactFlow
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.action.SearchSplitUserAction
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.events.SearchSplitEvents
import com.ralvivel.consumer.contacts.state.SearchSplitUserState
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.toPhoneNumber
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchSplitUserViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Replay of 1 means a screen that subscribes late still receives the most recent state.
     */
    private val _state = MutableSharedFlow<SearchSplitUserState>(1)
    private val state: SharedFlow<SearchSplitUserState> = _state.asSharedFlow()

    /**
     * A rendezvous channel, so each event reaches only one collector and send suspends until it is
     * received.
     */
    private val _events = Channel<SearchSplitEvents>()
    private val events = _events.receiveAsFlow()

    /**
     * Falls back to a default config when the screen was opened without one.
     */
    private val config =
        savedStateHandle.get<ContactSelectionConfig>("CONTACT_SELECTION_CONFIG")
            ?: ContactSelectionConfig()

    /**
     * The last text from SetQuery. The refresh collector and getContactList reuse it, so a reload
     * keeps the user's current filter.
     */
    private var query: String = ""

    /**
     * Guards collectContactFlow so repeated refreshes do not start a second collector. It is
     * cleared only when the flow completes.
     */
    private var isCollectingContactFlow = false

    init {
        // Injection must happen before the first load, because getContactList reads lateinit
        // fields that are unset until inject runs.
        DaggerContactsComponent.factory()
            .create(applicationComponent)
            .inject(this)

        run(viewModelScope) { getContactList() }
    }

    fun getState(): SharedFlow<SearchSplitUserState> = state

    fun getEvents(): Flow<SearchSplitEvents> = events

    fun onUser(action: SearchSplitUserAction) {
        when (action) {
            SearchSplitUserAction.Init -> {
                run(viewModelScope) { updateContacts("") }
            }

            is SearchSplitUserAction.SetButtonVisibility -> {
                run(viewModelScope) {
                    _state.emit(SearchSplitUserState.ShowButton(action.shouldDisplay))
                }
            }

            is SearchSplitUserAction.SetQuery -> {
                run(viewModelScope) {
                    query = action.query
                    updateContacts(query)
                }
            }

            is SearchSplitUserAction.Resume -> {
                run(viewModelScope) {
                    // Without contact permission the button state is not emitted at all.
                    if (!userPermissionManager.hasContact()) {
                        _state.emit(SearchSplitUserState.PermissionMissing)
                    } else {
                        // For example, 2 selected contacts show the button and 0 hide it.
                        _state.emit(SearchSplitUserState.ShowButton(action.selectedContactsCount > 0))
                    }
                }
            }

            SearchSplitUserAction.RefreshContacts -> {
                run(viewModelScope) {
                    // Refreshing is emitted and collection starts before the work is enqueued, so
                    // the first progress update of the new work is not missed.
                    _state.emit(SearchSplitUserState.Refreshing)
                    collectContactFlow()
                    // KEEP is the policy that keeps existing work instead of replacing it.
                    workManager.refreshContact(ExistingWorkPolicy.KEEP)
                }
            }

            SearchSplitUserAction.GrantContactsSavingPermissions -> {
                viewModelScope.run(
                    block = {
                        if (preferences.hasAlreadyGrantedContactsSaving.not()) {
                            repository.grantConsentDetails()
                            preferences.hasAlreadyGrantedContactsSaving = true
                        }
                    },
                    onError = {
                        preferences.hasAlreadyGrantedContactsSaving = false
                    },
                )
            }

            is SearchSplitUserAction.ContactSelected -> {
                // Launched directly, because send suspends until the screen collects the event.
                viewModelScope.launch { _events.send(SearchSplitEvents.ContactSelected(action.contact)) }
            }
        }
    }

    private suspend fun getFavContacts() {
        // With no favourites saved, this returns early and sends no event.
        val favContacts = contactsDatabase.preferencesDao()
            .getFavorite()
            .takeIf(List<Any>::isNotEmpty) ?: return

        val favList = ArrayList<Contact>()

        // Favourites whose contact no longer exists are skipped by the null-safe apply. For
        // example, 3 favourites with one deleted and one without Ralvivel give a list of 1 under
        // USERS_WITH_RALVIVEL.
        favContacts.forEach { contactPreference ->
            contactsDatabase.contactsDao()
                .getContactById(contactPreference.contactId)
                ?.apply {
                    // This is set on every contact found, even one that is then left out of
                    // favList.
                    favorite = true
                    // Ralvivel-only lists skip favourites without Ralvivel
                    if (config.listType != ListType.USERS_WITH_RALVIVEL || hasRalvivel) favList.add(this)
                }
        }

        if (favList.isNotNullOrEmpty()) {
            _events.send(SearchSplitEvents.UpdateFavContacts(favList))
        }
    }

    private suspend fun getContactList() {
        // Main.immediate runs the block at once when the caller is already on the main thread,
        // instead of posting it.
        withContext(Dispatchers.Main.immediate) {
            if (!userPermissionManager.hasContact()) return@withContext

            // Leave out the user's own number
            val contactsList = loadContacts(query).withoutOwnNumber()

            // Maps contactId to its preference so each contact is matched in one lookup. If
            // contactIds repeat, the last preference wins.
            val contactsPreference =
                contactsDatabase.preferencesDao().getAll().associateBy { it.contactId }
            contactsList.forEach { contactsPreference[it.contactId]?.let { preference -> it.contactPreference = preference } }

            getFavContacts()
        }
    }

    private fun List<Contact>.withoutOwnNumber(): List<Contact> {
        // Comparing national numbers lets the same number written with or without a country code
        // still match.
        val myProfile: Long? =
            sessionVariables.profile.current?.phoneNumber?.toPhoneNumber()?.nationalNumber
        // If myProfile is null, contacts whose phone yields no national number also compare equal
        // and are dropped.
        return filter { it.phone.toPhoneNumber()?.nationalNumber != myProfile }
    }

    /**
     * Each query is wrapped as a substring pattern. For example, "ann" becomes "%ann%", and an
     * empty query matches every row.
     */
    private suspend fun loadContacts(query: String) =
        when (config.listType) {
            ListType.USERS_ALL -> {
                contactsDatabase.contactsDao().searchAllVisibleMobileContacts("%$query%")
            }

            ListType.USERS_WITH_RALVIVEL -> {
                contactsDatabase.contactsDao().searchContactsWithRalvivel("%$query%")
            }

            ListType.USERS_WITHOUT_RALVIVEL -> {
                contactsDatabase.contactsDao().searchContactsWithoutRalvivel("%$query%")
            }

            ListType.WHATSAPP_USERS_WITHOUT_RALVIVEL -> {
                // The fixed package pattern is passed first, ahead of the search pattern.
                contactsDatabase.contactsDao().searchContactsWithoutRalvivel("%com.whatsapp%", "%$query%")
            }

            ListType.USERS_WHATSAPP -> {
                contactsDatabase.contactsDao().findContactsWithWhatsapp("%$query%")
            }

            // Uses the same query as USERS_ALL.
            ListType.USERS_ALL_AND_CHECK_IF_RALVIVEL -> {
                contactsDatabase.contactsDao().searchAllVisibleMobileContacts("%$query%")
            }
        }

    private suspend fun updateContacts(query: String) {
        if (!userPermissionManager.hasContact()) {
            // Losing permission also clears the saved consent flag, so consent is sent again after
            // permission returns.
            preferences.hasAlreadyGrantedContactsSaving = false
            _state.emit(SearchSplitUserState.PermissionMissing)
            return
        }
        // This always searches all visible mobile contacts, whatever config.listType is, and leaves
        // out the user's own number as getContactList does.
        val dbContacts =
            contactsDatabase.contactsDao().searchAllVisibleMobileContacts("%$query%").withoutOwnNumber()
        _state.emit(SearchSplitUserState.UpdateContacts(dbContacts))
    }

    private fun collectContactFlow() {
        if (isCollectingContactFlow) return
        isCollectingContactFlow = true
        run(viewModelScope) {
            workManager.getContactFlow().onCompletion { isCollectingContactFlow = false }.collect {
                // Only the newest WorkInfo counts. An empty list is ignored.
                val workInfo = it.lastOrNull() ?: return@collect
                when (workInfo.state) {
                    // Uses the current query rather than the one at refresh time, so typing during
                    // a refresh is respected.
                    WorkInfo.State.SUCCEEDED -> updateContacts(query)

                    // Terminal non-success states emit an empty list, which ends the Refreshing
                    // state. ENQUEUED and RUNNING change nothing.
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.FAILED,
                    WorkInfo.State.CANCELLED,
                    -> _state.emit(SearchSplitUserState.UpdateContacts(listOf()))

                    else -> Unit
                }
            }
        }
    }
}

/*
 * Drives a contact-picker screen. It reads contacts and favourite preferences from a local
 * contacts database, watches a WorkManager job that refreshes that database, and turns both into
 * screen states. After `init` injects dependencies, the UI sends `ContactSelectionAction`s to
 * `onUser`. The results go out on two paths: a replayed `state` flow for what the screen shows,
 * and an `events` channel for one-shot navigation. The search `query`, the `forceUpdate` flag and
 * the `config` read from the `SavedStateHandle` are shared by every handler, so a reload triggered
 * by the worker keeps the current filter.
 */
package com.ralvivel.consumer.contacts.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralvivel.commons.formatPhone
import com.ralvivel.commons.getContactFlow
import com.ralvivel.commons.refreshContact
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.normalize
import com.ralvivel.consumer.extensions.toPhoneNumber
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactPreference
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ContactSelectionOperationType
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.consumer.models.contacts.RecurringPaymentStatus
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber
import javax.inject.Inject

class ContactSelectionViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileFlow: ProfileFlow

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    @Inject
    lateinit var workManager: WorkManager

    /**
     * `replay = 1` keeps the latest state, so a collector that subscribes after an emission still
     * receives the current screen state.
     */
    private val _state = MutableSharedFlow<ContactSelectionState>(replay = 1)
    val state = _state.asSharedFlow()

    /**
     * The channel's default capacity makes `send` suspend until a collector takes the event, and
     * `receiveAsFlow` hands each event to exactly one collector.
     */
    private val _events = Channel<ContactSelectionEvent>()
    val events: Flow<ContactSelectionEvent> = _events.receiveAsFlow()

    /**
     * Falls back to a default `ContactSelectionConfig` when the screen was opened without this
     * argument.
     */
    private val config = savedStateHandle.get<ContactSelectionConfig>("CONTACT_SELECTION_CONFIG")
        ?: ContactSelectionConfig()

    /**
     * It is `lazy`, so `sessionVariables` is first read after injection even though this property
     * is declared before `init`.
     */
    private val currentProfile by lazy {
        sessionVariables.profile.current
    }

    /**
     * Holds the normalized search text, and an empty value means no search. `getContactList` reads
     * it on every reload, including reloads started by the worker.
     */
    private var query = ""

    /**
     * When set, the next successful worker run reloads the list even if the worker reports no
     * changes, and that reload scrolls to the top. The flag is cleared right after.
     */
    var forceUpdate = false

    init {
        // Injection must come first because everything that follows reads the injected fields.
        DaggerContactsComponent.factory()
            .create(applicationComponent)
            .inject(this)

        viewModelScope.launch {
            initUi()
            setUpWorkerCollector()
            // With `refreshOnStart`, the list is loaded only once the worker collector sees a
            // success, and nothing starts here without contacts permission. Otherwise the cached
            // database is read straight away.
            if (config.refreshOnStart) {
                if (userPermissionManager.hasContact()) {
                    workManager.refreshContact()
                }
            } else {
                getContactList(scrollToTop = true, refreshFav = true)
            }
        }
    }

    private fun setUpWorkerCollector() {
        run(viewModelScope) {
            // Only the last `WorkInfo` in each emission is considered. For example, a run that
            // succeeds with `HAS_CHANGES` false while `forceUpdate` is false only stops the
            // spinner and keeps the current list.
            workManager.getContactFlow().collect { list ->
                list.lastOrNull()?.let { workInfo ->
                    when (workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            if (workInfo.outputData.getBoolean(
                                    "HAS_CHANGES", false
                                ) || forceUpdate
                            ) {
                                // `forceUpdate` is read for `scrollToTop` before the next line
                                // clears it.
                                getContactList(scrollToTop = forceUpdate, refreshFav = true)
                                forceUpdate = false
                            } else {
                                _state.emit(ContactSelectionState.StopLoadingContact)
                            }
                        }
                        WorkInfo.State.RUNNING -> {
                            _state.emit(ContactSelectionState.LoadingContact)
                        }
                        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                            _state.emit(ContactSelectionState.ErrorContact)
                        }
                        else -> {
                            // no-op
                        }
                    }
                }
            }
        }
    }

    fun onUser(action: ContactSelectionAction) {
        when (action) {
            is ContactSelectionAction.ContactSearch -> {
                viewModelScope.launch {
                    // The normalized text is stored first, so this search and later reloads filter
                    // with the same pattern.
                    query = action.query.normalize()
                    getContactList(scrollToTop = true)
                }
            }
            is ContactSelectionAction.ContactSelected -> {
                viewModelScope.launch {
                    // For SELECT with a next button, the screen stays open with the contact
                    // marked. Without the button, the contact is returned through an event and the
                    // screen finishes.
                    when (config.operationType) {
                        ContactSelectionOperationType.SELECT -> {
                            if (config.showNextButton) {
                                _state.emit(
                                    ContactSelectionState.SelectContactAndShowNext(action.contact)
                                )
                            } else {
                                _events.send(ContactSelectionEvent.ReturnAndFinish(action.contact))
                            }
                        }
                        ContactSelectionOperationType.PAY_OR_REQUEST -> {
                            // Attaches only the ACTIVE recurring payments whose receiver id equals
                            // the contact's `ralvivelId`.
                            action.contact.setActiveRecurringTopUps(sessionVariables.recurringP2PPayments.filter {
                                it.receiver.id == action.contact.ralvivelId && it.status == RecurringPaymentStatus.ACTIVE
                            })
                            _events.send(ContactSelectionEvent.GoToPayOrRequest(action.contact))
                        }
                    }
                }
            }
            is ContactSelectionAction.GetPersonalContact -> {
                // The profile id, not a phone number, goes into ralvivelId.
                val testPhoneNumber = currentProfile?.id
                val selfPhoneNumber = currentProfile?.phoneNumber ?: ""
                val selfName = "${currentProfile?.name} ${currentProfile?.surname}"
                val selfProfilePic = currentProfile?.profilePictures?.data?.firstOrNull()?.url

                // `"self"` is a fixed id, so this contact never matches a stored contact's
                // preferences.
                val selfContact = Contact(
                    contactId = "self",
                    ralvivelId = testPhoneNumber,
                    phone = selfPhoneNumber,
                    localName = selfName,
                    localImageUrl = selfProfilePic,
                    hasRalvivel = true
                )
                run(viewModelScope, {
                    _events.send(ContactSelectionEvent.ReturnPersonalContact(selfContact))
                }) { _, _ ->
                    true
                }
            }
            is ContactSelectionAction.SetContactAsFavorite -> {
                // Runs on the IO dispatcher because every step below is a database call.
                viewModelScope.launch(Dispatchers.IO) {
                    val preferencesDao = contactsDatabase.preferencesDao()
                    val contactPreference =
                        preferencesDao.findById(action.contact.contactId)

                    // When no preference row exists, the contact's own preference object is
                    // inserted with its favourite flag copied. Otherwise the stored row is
                    // updated, and unfavouriting resets the timestamp to 0.
                    if (contactPreference == null) {
                        action.contact.contactPreference.favorite = action.contact.favorite
                        action.contact.contactPreference.favoriteTimestamp = System.currentTimeMillis()
                        preferencesDao.insert(action.contact.contactPreference)
                    } else {
                        if (action.contact.favorite) {
                            contactPreference.favorite = true
                            contactPreference.favoriteTimestamp = System.currentTimeMillis()
                        } else {
                            contactPreference.favorite = false
                            contactPreference.favoriteTimestamp = 0
                        }
                        preferencesDao.update(contactPreference)
                    }
                    // Rebuilds the favourites bar from all stored preferences, joined against the
                    // contact list that matches the current `listType`.
                    val prefContacts = preferencesDao.getAll()
                    val friendsList =
                        if (config.listType != ListType.USERS_WITH_RALVIVEL) {
                            contactsDatabase.contactsDao().getAllVisibleMobileContacts()
                        } else {
                            contactsDatabase.contactsDao().getContactsWithRalvivel()
                        }

                    val filteredContacts = arrayListOf<Contact>()
                    // A preference whose contact is in the list is attached to it, and the contact
                    // is kept if it is a favourite. If the contact is not in the list but still
                    // exists by id, the preference is kept but not shown. If the contact cannot be
                    // found at all, the preference row is deleted.
                    prefContacts.forEach { contactPref ->
                        friendsList.find { it.contactId == contactPref.contactId }
                            ?.let {
                                it.contactPreference = contactPref
                                if (it.favorite) {
                                    filteredContacts.add(it)
                                }
                            } ?: contactsDatabase.contactsDao().getContactById(id = contactPref.contactId)
                            ?: preferencesDao.delete(contactPref)
                    }
                    // Newest favourite first: timestamps 200 and 100 give the 200 contact first.
                    val finalList = filteredContacts.filter {
                        it.favorite
                    }.sortedByDescending { it.favoriteTimestamp }
                    _state.emit(
                        ContactSelectionState.UpdateFavouritesList(
                            favList = finalList.toList(),
                            showFavorites = config.showFavoritesBar && finalList.isNotEmpty()
                        )
                    )
                }
            }
            is ContactSelectionAction.MakeContactFavorite -> {
                // no-op
            }
            is ContactSelectionAction.MoveFavoriteToTop -> {
                viewModelScope.launch {
                    val db = contactsDatabase.preferencesDao()

                    val favoritePref =
                        db.findById(action.contact.contactId)
                    // Renews the timestamp of an existing preference. When no row exists, nothing
                    // is written, but `getFavContacts` still emits the current favourites.
                    favoritePref?.favorite = true
                    favoritePref?.favoriteTimestamp =
                        System.currentTimeMillis()
                    if (favoritePref != null) {
                        db.update(favoritePref)
                    }
                    getFavContacts()
                }
            }
            is ContactSelectionAction.RefreshContactListWorker -> {
                // The flag is set before the refresh starts, so the SUCCEEDED branch reloads even
                // when there are no changes.
                forceUpdate = true
                workManager.refreshContact()
            }
            ContactSelectionAction.AddNewUser -> {
                run(viewModelScope) {
                    val isWithRalvivel = config.listType == ListType.USERS_WITH_RALVIVEL
                    _state.emit(ContactSelectionState.AddNewUser(isWithRalvivel))
                }
            }
            is ContactSelectionAction.RemoveFromFavorites -> {
                run(viewModelScope) {
                    // The removal is shown before any database work, so the UI changes at once.
                    _state.emit(
                        ContactSelectionState.InstantRemoveFromFavList(
                            action.contact,
                            action.position,
                            config.showFavoritesBar
                        )
                    ) // triggers instant ui update

                    val preferencesDao = contactsDatabase.preferencesDao()

                    val contactPreference =
                        preferencesDao.findById(action.contact.contactId)

                    // A contact with no preference row gets a non-favourite row inserted.
                    if (contactPreference == null) {
                        preferencesDao.insert(
                            ContactPreference(
                                action.contact.contactId,
                                favorite = false,
                                favoriteTimestamp = 0
                            )
                        )
                    } else {
                        contactPreference.favorite = false
                        contactPreference.favoriteTimestamp = 0
                        preferencesDao.update(contactPreference)
                    }
                    // `refreshUi = false` suppresses the search state and the favourites emission.
                    // With an empty query, `ContactsReadyState` is still emitted.
                    getContactList(scrollToTop = true, refreshUi = false)
                }
            }
            is ContactSelectionAction.GrantContactsSavingPermissions -> {

                run(viewModelScope, {
                    // Consent is sent at most once. The flag is set only after
                    // `grantConsentDetails` returns, and the failure handler resets it to false.
                    if (!preferences.hasAlreadyGrantedContactsSaving) {
                        activeRepository.grantConsentDetails()
                        preferences.hasAlreadyGrantedContactsSaving = true
                    }
                }) {
                    preferences.hasAlreadyGrantedContactsSaving = false
                }
            }
            is ContactSelectionAction.OnViewResumed -> {
                onViewResumed()
            }
            is ContactSelectionAction.Idle -> {
                // no-op
            }
            is ContactSelectionAction.ForceRefreshNext -> {
                // Only sets the flag. The reload happens on the next successful worker run,
                // whoever starts it.
                forceUpdate = true
            }
        }
    }

    /**
     * Resolves each preference marked favourite to its contact by id and skips ids with no
     * contact. With `refreshUi` false the list is built but not emitted.
     */
    private suspend fun getFavContacts(refreshUi: Boolean = true) {
        val dao = contactsDatabase.preferencesDao()
        val favContact = arrayListOf<Contact>()
        val prefFavorites = dao.getFavorite()
        prefFavorites.forEach {
            val contact = contactsDatabase.contactsDao().getContactById(id = it.contactId)
            contact?.let { c ->
                c.favorite = true
                // For USERS_WITH_RALVIVEL, favourites without Ralvivel are hidden.
                if (config.listType == ListType.USERS_WITH_RALVIVEL) {
                    if (c.hasRalvivel) {
                        favContact.add(c)
                    }
                } else {
                    favContact.add(c)
                }
            }
        }

        if (refreshUi) {
            _state.emit(
                ContactSelectionState.UpdateFavouritesList(
                    favContact,
                    showFavorites = config.showFavoritesBar && favContact.isNotEmpty()
                )
            )
        }
    }

    /**
     * The profile image is passed on only when `showContactsIcons` is set. The handler logs the
     * exception and returns false.
     */
    private fun initUi() {
        run(viewModelScope, {
            val currentPhone = currentProfile?.phoneNumber?.formatPhone()
            val currentProfileImage = currentProfile?.profilePictures?.data?.firstOrNull()?.url
            val finalImage =
                if (currentProfileImage != null && config.showContactsIcons) {
                    currentProfileImage
                } else {
                    null
                }
            _state.emit(ContactSelectionState.InitialState(currentPhone, finalImage, config))
        }) { exception, _ ->
            Timber.e(exception)
            false
        }
    }

    private fun onViewResumed() {
        run(viewModelScope) {
            // With permission, the cached list is shown first and then the worker refreshes it.
            // Without permission, the consent flag is reset so consent is requested again later.
            if (userPermissionManager.hasContact()) {
                getContactList(scrollToTop = true, refreshFav = true)
                workManager.refreshContact()
            } else {
                preferences.hasAlreadyGrantedContactsSaving = false
                _state.emit(ContactSelectionState.NoContactsPermissionsState(config))
            }
        }
    }

    private suspend fun getContactList(
        scrollToTop: Boolean,
        refreshFav: Boolean = false,
        refreshUi: Boolean = true
    ) {
        // `Main.immediate` avoids a re-dispatch when the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            // Permission is checked on every reload, so a revoked permission switches the screen
            // to the no-permission state.
            if (!userPermissionManager.hasContact()) {
                _state.emit(ContactSelectionState.NoContactsPermissionsState(config))
                return@withContext
            }
            val expandedVisibleContacts = loadContacts(query)
            // Removes the user's own number by comparing national numbers, so the same number
            // stored with or without a country prefix matches. When neither side parses, both are
            // null and the contact is left out.
            val visibleContacts = expandedVisibleContacts.filter {
                it.phone.toPhoneNumber()?.nationalNumber != profileFlow.uiModel.phoneNumber.get()
                    ?.toPhoneNumber()?.nationalNumber
            }

            val contactPrefs = contactsDatabase.preferencesDao().getAll()
            // Attaches stored preferences by `contactId`. Contacts without a preference row keep
            // their existing one.
            contactPrefs.forEach { contactPref ->
                visibleContacts.find { it.contactId == contactPref.contactId }
                    ?.let {
                        it.contactPreference = contactPref
                    }
            }

            // An empty query emits the full list whatever `refreshUi` is. A search result is
            // emitted only when `refreshUi` is true.
            if (query.isEmpty()) {
                _state.emit(ContactSelectionState.ContactsReadyState(visibleContacts, scrollToTop, config))
            } else if (refreshUi) {
                _state.emit(ContactSelectionState.ContactsSearchReadyState(visibleContacts, query, scrollToTop, config))
            }
            if (refreshFav) {
                getFavContacts(refreshUi = refreshUi)
            }
        }
    }

    private suspend fun loadContacts(query: String): List<Contact> {
        // Wraps the query for a substring LIKE match: `"ana"` becomes `"%ana%"`, and an empty
        // query becomes `"%%"`, which matches every row.
        val queryLike = "%$query%"
        return when (config.listType) {
            // Both list types use the same query; any check for Ralvivel users happens elsewhere.
            ListType.USERS_ALL, ListType.USERS_ALL_AND_CHECK_IF_RALVIVEL -> {
                contactsDatabase.contactsDao().searchAllVisibleMobileContacts(queryLike)
            }
            ListType.USERS_WITH_RALVIVEL -> {
                contactsDatabase.contactsDao().searchContactsWithRalvivel(queryLike)
            }
            ListType.USERS_WITHOUT_RALVIVEL -> {
                contactsDatabase.contactsDao().searchContactsWithoutRalvivel(queryLike)
            }
            ListType.WHATSAPP_USERS_WITHOUT_RALVIVEL -> {
                // Narrows contacts without Ralvivel to those matching the WhatsApp package
                // pattern.
                contactsDatabase.contactsDao().searchContactsWithoutRalvivel(
                    forPackage = "%com.whatsapp%", queryLike
                )
            }
            ListType.USERS_WHATSAPP -> {
                contactsDatabase.contactsDao().findContactsWithWhatsapp(queryLike)
            }
        }
    }
}

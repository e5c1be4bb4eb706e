/*
 * Drives the contacts home screen by merging locally stored contacts with remote gifts, payment
 * requests and recurring payments, and publishing the result as screen states. A background
 * contacts refresh job is started on creation, and its status stream decides when the recent list
 * is rebuilt. Each rebuild goes from displayRecent to getRecentContacts and then to
 * checkForPendingActions, which fills shared session caches and emits RecentState only while
 * contacts permission is held. The forceUpdate flag is shared between user actions and the job
 * observer, so one requested refresh bypasses the caches once. One-off navigation and scroll
 * requests go through a separate events channel.
 */
package com.ralvivel.consumer.contacts.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralvivel.commons.formatPhone
import com.ralvivel.commons.getContactFlow
import com.ralvivel.commons.refreshContact
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.ContactsAnalytics
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.home.models.ContactsAction
import com.ralvivel.consumer.contacts.home.models.ContactsEvent
import com.ralvivel.consumer.contacts.home.models.ContactsState
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.RecurringPaymentStatus
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.MainInsetsProvider
import com.ralvivel.shared.main.api.models.MainUiEvent
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.models.Profile
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/*
 * Worker is used to check contacts changes
 */
class ContactsViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: ContactsAnalytics

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var mainEventBus: MainEventBus

    @Inject
    lateinit var mainInsetsProvider: MainInsetsProvider

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * Set by RefreshContactListWorker so that the next SUCCEEDED job result rebuilds the list even
     * when it reports no changes. It also makes the next rebuild bypass the cached gifts and
     * recurring payments, and is cleared only at the end of a successful checkForPendingActions.
     */
    private var forceUpdate = false
    /**
     * Guards OnViewResumed so the main event bus and insets collectors start once per view model,
     * not once per resume.
     */
    private var homeObserversStarted = false
    private var requests = 0
    private var totalRequests = 0

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Replay of 3 lets a newly subscribed view receive the last three states, such as an insets
     * change followed by a RecentState, instead of only the newest one.
     */
    private val _state = MutableSharedFlow<ContactsState>(replay = 3)
    val state = _state.asSharedFlow()

    /**
     * Events go through a channel rather than the replaying state flow, so a navigation or scroll
     * request is consumed once and is not replayed to a later collector.
     */
    private val _events = Channel<ContactsEvent>()
    val events = _events.receiveAsFlow()

    private val _recurringPaymentsCount = MutableStateFlow(0)
    val recurringPaymentsCount = _recurringPaymentsCount.asStateFlow()

    init {
        // Injection must come first, because every lateinit field, including workManager on the
        // next line, is unset until this call.
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)
        workManager.refreshContact()
        run(viewModelScope) {
            workManager.getContactFlow().collect {
                // Only the last WorkInfo in the list counts. An empty list gives null and falls to
                // the no-op branch, as do running or enqueued states.
                when (it.lastOrNull()?.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        // With no HAS_CHANGES output the flag reads as false, so a successful run
                        // without changes rebuilds only when forceUpdate is set.
                        if (it.lastOrNull()?.outputData?.getBoolean(
                                "HAS_CHANGES",
                                false
                            ) == true
                            || forceUpdate
                        ) {
                            displayRecent()
                        }
                    }
                    WorkInfo.State.FAILED -> {
                        _state.emit(ContactsState.Error)
                    }
                    else -> {}
                }
            }
        }
    }

    fun onUser(action: ContactsAction) {
        when (action) {
            is ContactsAction.UpdateFavouritesList -> {
                run(viewModelScope) {
                    // The new order is saved by updating the preference rows of each item. No
                    // state is emitted, because the view already shows the new order.
                    contactsDatabase.preferencesDao().update(*action.newFavouriteList.map { item -> item.contactPreference }.toTypedArray())
                }
            }
            is ContactsAction.ContactRemoved -> {
                run(viewModelScope) {
                    contactsDatabase.contactsDao().deleteById(action.contact.contactId)
                    displayRecent()
                }
            }
            is ContactsAction.RefreshContactListWorker -> {
                // The flag must be set before the job is restarted, so that the observer in init
                // sees it when the run succeeds.
                forceUpdate = true
                workManager.refreshContact()
            }
            is ContactsAction.UnderageMemberClicked -> {
                getContactFromId(action.member)
            }
            ContactsAction.OnViewResumed -> {
                run(viewModelScope) {
                    if (!homeObserversStarted) {
                        homeObserversStarted = true
                        observeHomeUiEvents()
                        observeHomeInsetsProvider()
                    }
                    // The list is rebuilt on every resume, so returning to the screen picks up
                    // deletions or payments made elsewhere.
                    displayRecent()
                }
            }
            ContactsAction.NoPermissionRemoveContacts -> {
                viewModelScope.launch {
                    contactsDatabase.contactsDao().deleteAll()
                }
            }
            ContactsAction.ForceRefreshRecurring -> {
                run(viewModelScope) {
                    // Passes true so the gift and recurring payment caches are reloaded even when
                    // they already hold data.
                    checkForPendingActions(getRecentContacts(), true)
                }
            }
            ContactsAction.GrantContactsSavingPermissions -> {
                run(viewModelScope, {
                    // Consent is sent to the backend only once, and the flag is stored only after
                    // grantConsentDetails returns. The fallback block clears it so a failed grant
                    // is retried on the next request.
                    if (!preferences.hasAlreadyGrantedContactsSaving) {
                        repository.grantConsentDetails()
                        preferences.hasAlreadyGrantedContactsSaving = true
                    }
                }, {
                    preferences.hasAlreadyGrantedContactsSaving = false
                })
            }
        }
    }

    private fun observeHomeUiEvents() {
        run(viewModelScope) {
            mainEventBus.events.collect {
                when (it) {
                    MainUiEvent.TabItemReselected -> {
                        // A reselected tab becomes a one-off scroll event and produces no state.
                        _events.send(ContactsEvent.ScrollToTop)
                    }
                    is MainUiEvent.NewIntentReceived -> {}
                    else -> {}
                }
            }
        }
    }

    private fun observeHomeInsetsProvider() {
        run(viewModelScope) {
            mainInsetsProvider.windowInsets.collect { insets ->
                _state.emit(ContactsState.HomeInsetsChanged(insets))
            }
        }
    }


    /**
     * Fills the session caches and then emits the list. The fallback block still emits RecentState
     * with the contacts as given, so the list shows without badges when a remote call fails.
     */
    private fun checkForPendingActions(allContacts: List<Contact>, isForceUpdate: Boolean = false) {
        run(viewModelScope, {
            // totalRequests starts from the pending incoming count and later gets the unopened
            // gift count added. For example, 2 pending requests and 3 unopened gifts give 5.
            requests =
                sessionVariables.profile.current?.pendingContents?.pendingPaymentRequestsIn ?: 0
            totalRequests = requests


            val giftsContent = mutableListOf<RedEnvelopeResponse>()
            val requestsContent = mutableListOf<RequestPaymentItem>()

            if (sessionVariables.isContactsAdditionalInfoEnabled(applicationComponent.applicationContext())) {

                run(viewModelScope) {
                    // Gifts are fetched again only when the cached count is 0 or a refresh is
                    // forced. Otherwise the gifts already in sessionVariables are kept.
                    if ((sessionVariables.unopenedGiftCount.value == 0) || isForceUpdate) {
                        // Only gifts with status CREATED that canOpen reports as openable are
                        // kept, and the shared count is emitted from that filtered size.
                        val unopenedGifts = repository.redEnvelopeGetInCoroutines(null).data?.filter {
                            it.status == "CREATED" && it.canOpen()
                        }
                        unopenedGifts?.let { giftsContent.addAll(it) }
                        sessionVariables.unopenedGiftCount.emit(giftsContent.size)
                        // Resolves the display name of each gift sender
                        val sortedGifts = unopenedGifts?.sortedByDescending {
                            it.availabilityDate
                        }?.map {
                            // The name falls back in this order: the sender's name and surname
                            // joined by a space, then the local contact's name found by the
                            // sender's id, then the formatted phone, then the platform's
                            // unknown-name string in lowercase. A name with a null surname gives
                            // just the name, and both null gives a blank string, which moves on to
                            // the next fallback.
                            it.name = listOfNotNull(it.actor.name, it.actor.surname).joinToString(" ").ifBlank { null }
                                ?: (it.actor.id?.let { id ->
                                    contactsDatabase.contactsDao().getContactByRalvivelId(id)?.localName
                                } ?: it.actor.phoneNumber.formatPhone() ?: applicationComponent.applicationContext()
                                    .getString(android.R.string.unknownName).lowercase())
                            it
                        }
                        sessionVariables.unopenedGifts = sortedGifts?.toMutableList() ?: mutableListOf()
                    }

                    totalRequests += sessionVariables.unopenedGiftCount.value

                    val profileId = sessionVariables.profile.current
                    val paymentRequestsGetParams = repository.getPaymentRequests(
                        profileId?.id,
                        null,
                        50,
                        "PENDING"
                    )
                    (paymentRequestsGetParams.second).filterNotNull().filter {
                        // Requests whose direction is IN are dropped, so only the other direction
                        // is stored as receivedRequests.
                        it.direction() != "IN"
                    }.let { filtered ->
                        requestsContent.addAll(filtered)
                    }

                    // Requests are resolved one after another, and each makes its own database
                    // lookup.
                    for (request in requestsContent) {
                        resolveUser(
                            request
                        )
                    }
                    sessionVariables.receivedRequests = requestsContent

                }
                // Recurring payments are reloaded only when the cache is empty or a refresh is
                // forced.
                if (sessionVariables.recurringP2PPayments.isEmpty() || isForceUpdate) {
                    repository.getRecurringPayments()
                }

                for (contact in allContacts) {
                    // Each contact keeps only the ACTIVE recurring top-ups whose receiver id
                    // matches its Ralvivel id.
                    contact.setActiveRecurringTopUps(
                        sessionVariables.recurringP2PPayments.filter { recurringTopUp ->
                            recurringTopUp.receiver.id == contact.ralvivelId
                                    && recurringTopUp.status == RecurringPaymentStatus.ACTIVE
                        })
                }
            }
            // This is the size of the whole recurring payment cache, including payments that are
            // not ACTIVE, and it is updated even when additional info is disabled.
            _recurringPaymentsCount.value = sessionVariables.recurringP2PPayments.size
            // Without contacts permission no RecentState is emitted, so the
            // NoContactsPermissionsState from displayRecent stays on screen.
            if (userPermissionManager.hasContact()) {
                _state.emit(ContactsState.RecentState(allContacts))
            }

            forceUpdate = false

        }, { _, _ ->
            run(viewModelScope) {
                if (userPermissionManager.hasContact()) {
                    _state.emit(ContactsState.RecentState(allContacts))
                }
            }
            true
        })
    }


    private suspend fun displayRecent() {
        // Losing permission also resets the saved consent flag. The method still goes on to load
        // contacts, and checkForPendingActions then skips RecentState.
        if (!userPermissionManager.hasContact()) {
            preferences.hasAlreadyGrantedContactsSaving = false
            _state.emit(ContactsState.NoContactsPermissionsState)
        }
        val contacts = getRecentContacts()

        checkForPendingActions(contacts, forceUpdate)
    }

    private suspend fun getRecentContacts(): List<Contact> {
        val temp = mutableListOf<Contact>()
        // Contacts come back in the order of the recent preference entries. An entry whose contact
        // row is missing is skipped. Each contact found gets the entry's lastP2P copied onto it.
        contactsDatabase.preferencesDao().getRecent().forEach { entry ->
            contactsDatabase.contactsDao()
                .getContactById(entry.contactId)?.let {
                    it.lastP2P = entry.lastP2P
                    temp.add(it)
                }
        }
        return temp
    }

    private suspend fun resolveUser(item: RequestPaymentItem) {
        val phoneNumber = item.creditor_phone_number
        // The phone number takes priority over the Ralvivel id. With neither, the lookup uses an
        // empty id.
        val contact = if (phoneNumber != null) {
            contactsDatabase.contactsDao().getContactByPhone(phoneNumber)
        } else {
            contactsDatabase.contactsDao().getContactByRalvivelId(item.creditor_id ?: "")
        }
        // A matching local contact's name or phone is preferred over the creditor name sent with
        // the request.
        item.visibleName = contact?.getNameOrPhone()
            ?: item.creditor_name + " " + item.creditor_surname
    }


    private fun getContactFromId(member: Profile.Member) {
        run(viewModelScope, {
            // LoadingContacts is emitted before any lookup, so the screen shows progress while the
            // remote call runs.
            _state.emit(ContactsState.LoadingContacts)
            val contact =
                contactsDatabase.contactsDao().getContactByRalvivelId(member.consumerUnderageId)
            if (contact != null) {
                _events.send(ContactsEvent.NavigateToPayment(contact))
            } else {
                // Only the first remote match is used. An empty or null result throws, which makes
                // the fallback block emit Error and pass the failure to the activity handler.
                val remoteContact = repository.getContactByPhone(member.phoneNumber).data?.map { contactsResponse ->
                    Contact(
                        contactId = contactsResponse.id ?: "",
                        hasRalvivel = contactsResponse.id.isNotNullOrBlank(),
                        ralvivelId = contactsResponse.id,
                        remoteName = contactsResponse.name,
                        remoteSurname = contactsResponse.surname,
                        phone = contactsResponse.phone_number ?: "null",
                        images = RemoteImages(
                            contactsResponse.profile_pictures?.data ?: emptyList()
                        )
                    )
                }?.firstOrNull() ?: throw Exception("Contact error")
                _events.send(ContactsEvent.NavigateToPayment(remoteContact))
            }
        }, {
            _state.emit(ContactsState.Error)
            activityErrorHandler.invoke(BaseViewModel.ExceptionData(it))
        })
    }

}

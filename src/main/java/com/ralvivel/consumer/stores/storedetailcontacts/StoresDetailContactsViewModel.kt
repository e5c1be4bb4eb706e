/*
 * Loads one store and its contacts for a store-detail contacts screen, then turns taps on those
 * contacts into navigation states. Dagger injection runs in init before the download, because the
 * download uses the injected repository, session and social fields. Contacts come from the store
 * itself plus any paged contact requests. They are then filtered by name, by installed or enabled
 * apps, by the service type read from the saved state, and by having a value. Results and click
 * outcomes go out through one replaying shared flow.
 */
package com.ralvivel.consumer.stores.storedetailcontacts

import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.models.ContactItem
import com.ralvivel.consumer.models.ContactPurpose
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.models.dto.store.StorePurposeDto
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactsState.DataLoaded
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactsState.OpenEmail
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactsState.OpenMessenger
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactsState.OpenPhone
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactsState.OpenTelegram
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactsState.OpenTemplateActivity
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactsState.OpenUrlInCustomTab
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactsState.OpenWhatsApp
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.active.getContactList
import com.ralvivel.customer.utils.getAppDetail
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StoresDetailContactsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var social: SocialManager

    /**
     * With replay = 1, a new collector gets the most recent emission, whether that is DataLoaded
     * or the last Open… event from a click.
     */
    private val _state: MutableSharedFlow<StoreDetailContactsState> =
        MutableSharedFlow(replay = 1)
    val state: SharedFlow<StoreDetailContactsState> = _state.asSharedFlow()

    /**
     * Falls back to a new Location whose provider is "network" when the session holds no last
     * location.
     */
    private val lastRealLocation: Location by lazy {
        sessionVariables.lastLocation ?: Location("network")
    }

    private val storeId: String? by lazy {
        savedStateHandle.get<String>("STORE_ID")
    }

    private val serviceType: String? by lazy {
        savedStateHandle.get<String>("service_type")
    }

    private val appContext: Context by lazy {
        applicationComponent.applicationContext()
    }

    init {
        DaggerStoresComponent.factory()
            .create(applicationComponent)
            .inject(this)

        // Runs after inject(this); calling it earlier would touch the lateinit repository before
        // it is set.
        downloadStoreById(storeId)
    }

    /**
     * The `when` has a single branch, so ContactStore is the only action handled here.
     */
    fun onUser(action: StoreDetailContactsAction) {
        when (action) {
            is StoreDetailContactsAction.ContactStore -> {
                manageClickOnContact(action.item)
            }
        }
    }

    private fun manageClickOnContact(item: StoreContactDto) {
        run(viewModelScope) {
            // A contact with a null type ends the block without emitting anything. Types other
            // than the four listed also emit nothing.
            when (item.type ?: return@run) {
                "URL" -> {
                    _state.emit(OpenUrlInCustomTab(item.value.orEmpty(), "Website"))
                }
                "PHONE_NUMBER" -> {
                    // Inside PHONE_NUMBER the name decides the target; a name outside these
                    // branches emits nothing.
                    when (item.name) {
                        "TELEGRAM" -> {
                            _state.emit(OpenTelegram(item.value.orEmpty(), "Telegram"))
                        }
                        "WHATSAPP" -> {
                            // For the three service types the contact goes to the template screen
                            // together with the store id and service type. Any other value,
                            // including null, opens WhatsApp directly with the value.
                            when (serviceType) {
                                "TAKEAWAY", "BOOKING", "DELIVERY" -> {
                                    _state.emit(
                                        OpenTemplateActivity(
                                            item.toContactItem(),
                                            storeId.orEmpty(),
                                            serviceType.orEmpty(),
                                            "Whatsapp"
                                        )
                                    )
                                }
                                else -> {
                                    _state.emit(OpenWhatsApp(item.value.orEmpty(), "Whatsapp"))
                                }
                            }
                        }
                        "PUBLIC_PHONE", "PHONE_NUMBER" -> {
                            val uri = Uri.parse("tel: ${item.value.orEmpty()}")
                            _state.emit(
                                OpenPhone(uri, "Phone")
                            )
                        }
                    }
                }
                "EMAIL" -> {
                    when (serviceType) {
                        "TAKEAWAY", "BOOKING", "DELIVERY" -> {
                            _state.emit(
                                OpenTemplateActivity(
                                    item.toContactItem(),
                                    storeId.orEmpty(),
                                    serviceType.orEmpty(),
                                    "Email"
                                )
                            )
                        }
                        else -> {
                            _state.emit(
                                OpenEmail(
                                    item.value.orEmpty(),
                                    "Email"
                                )
                            )
                        }
                    }
                }
                "USERNAME" -> {
                    // TELEGRAM is reachable both here and under PHONE_NUMBER, and both emit the
                    // same OpenTelegram state. Other usernames emit nothing.
                    when {
                        item.name == "TELEGRAM" -> {
                            _state.emit(OpenTelegram(item.value.orEmpty(), "Telegram"))
                        }
                        item.name == "MESSENGER" -> {
                            _state.emit(
                                OpenMessenger(item.value.orEmpty(), "Messenger")
                            )
                        }
                    }
                }
            }
        }
    }


    private fun downloadStoreById(storeId: String?) {
        run(viewModelScope) {
            // The async result is awaited at once, so the store is fully loaded before any contact
            // is built or paged.
            val store = viewModelScope.async {
                repository.getStoreItem(storeId.orEmpty(), lastRealLocation, emptyMap())
            }.await()

            val contactList = mutableListOf<StoreContactDto>()
            contactList.addAll(
                store.getContactList().map {
                    // The name is passed twice, the first time with null turned into an empty
                    // string. The purpose flags are copied one by one.
                    StoreContactDto(
                        it.name.orEmpty(),
                        it.name,
                        it.type,
                        it.value,
                        StorePurposeDto(
                            it.purpose.info,
                            it.purpose.takeaway,
                            it.purpose.delivery,
                            it.purpose.booking
                        )
                    )
                }
            )

            // Keep fetching pages until the last returned contact has no id
            store.contactsStartingAfter?.let {
                // The first extra page starts at the store's contactsStartingAfter cursor and asks
                // for 20 items. A store with a null cursor makes no extra requests.
                var response = repository.getContactsCoroutines(storeId.orEmpty(), it, 20)
                do {
                    contactList.addAll(response.data ?: emptyList())
                    // The loop also stops when a page's data is null or empty. With pages of 20,
                    // 20 and 0 items there are three requests, and 40 contacts are added.
                    val lastElementId = response.data?.lastOrNull()?.id ?: break
                    response = repository.getContactsCoroutines(storeId.orEmpty(), lastElementId, 20)
                } while (true)
            }

            // Only the names listed below can pass the first filter; any other name, PHONE_NUMBER
            // included, is dropped.
            val contactListToShow = contactList
                .filter {
                    when (it.name) {
                        "WEBSITE" -> true
                        "WHATSAPP" -> {
                            social.isWhatsAppEnabled
                        }
                        "TELEGRAM" -> {
                            social.isTelegramEnabled
                        }
                        "PUBLIC_EMAIL" -> {
                            // An email contact passes only when getAppDetail returns non-null for
                            // that package on this device.
                            appContext.getAppDetail("com.google.android.gm") != null
                        }
                        "PUBLIC_PHONE" -> {
                            appContext.getAppDetail("com.android.phone") != null
                        }
                        "MESSENGER" -> {
                            social.isFbMessengerEnabled
                        }
                        else -> false
                    }
                }
                .filter {
                    // A null or unlisted service type keeps info contacts but drops WEBSITE. For
                    // example, a WEBSITE with info = true and takeaway = false passes the first
                    // filter and is hidden here when serviceType is null.
                    when (serviceType) {
                        "TAKEAWAY" -> it.purpose?.takeaway == true
                        "BOOKING" -> it.purpose?.booking == true
                        "DELIVERY" -> it.purpose?.delivery == true
                        else -> it.purpose?.info == true && it.name != "WEBSITE"
                    }
                }
                .filter { it.value.isNotNullOrEmpty() }
                .distinct()
                .map { StoreDetailContactsListItem.ContactViewItem(it) }

            // This is computed over the unfiltered list, so it can be true even when every info
            // contact was hidden by the app or value checks above.
            val hasInfoContacts = contactList.any { item ->
                item.purpose?.info == true && item.name != "WEBSITE"
            }

            _state.emit(
                DataLoaded(store, hasInfoContacts, contactListToShow)
            )
        }
    }

    /**
     * A null purpose turns every ContactPurpose flag into false, because each check compares
     * against true.
     */
    private fun StoreContactDto.toContactItem(): ContactItem =
        ContactItem(
            this.name,
            this.type,
            this.value,
            ContactPurpose(
                this.purpose?.info == true,
                this.purpose?.takeaway == true,
                this.purpose?.delivery == true,
                this.purpose?.booking == true
            )
        )
}

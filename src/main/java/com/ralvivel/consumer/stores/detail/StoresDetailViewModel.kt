/*
 * Backs a store detail screen. It shows the store passed in saved state at once. It then fetches
 * the full store record and a loyalty preview in parallel, pages through socials and contacts, and
 * merges them with session and country settings into one loaded state. UI requests arrive through
 * onUser. Lasting screen state goes out on a replaying shared flow, while one-off navigation and
 * share events go through a channel. Dependencies are injected in the init block, so members that
 * touch them must be read only after construction.
 */
package com.ralvivel.consumer.stores.detail

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.encodeUrl
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.data.canUseBenefitInStore
import com.ralvivel.consumer.data.canUseMVInStore
import com.ralvivel.consumer.data.isBenefitSuggestionAvailable
import com.ralvivel.consumer.data.isMVSuggestionAvailable
import com.ralvivel.consumer.models.CampaignClassicPayload
import com.ralvivel.consumer.models.CampaignFirstPayload
import com.ralvivel.consumer.models.CampaignIncrementalPayload
import com.ralvivel.consumer.models.CampaignMinimalAmountPayload
import com.ralvivel.consumer.models.CampaignTargetPayload
import com.ralvivel.consumer.models.CampaignTimePayload
import com.ralvivel.consumer.models.Category
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.models.dto.store.StorePurposeDto
import com.ralvivel.consumer.models.dto.store.StoreSocialDto
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.active.getCampaignsList
import com.ralvivel.customer.appdata.active.getContactList
import com.ralvivel.customer.appdata.active.isAllDay
import com.ralvivel.customer.appdata.active.isAllWeek
import com.ralvivel.customer.appdata.active.getLat
import com.ralvivel.customer.appdata.active.getLon
import com.ralvivel.customer.appdata.active.promotionType
import com.ralvivel.customer.appdata.active.getServices
import com.ralvivel.customer.appdata.active.getSocialList
import com.ralvivel.customer.utils.getAppDetail
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The error handler goes to BaseViewModel. The application component serves both for injection
 * and, lazily, for the app context. The saved state supplies the store and the payment-origin
 * flag.
 */
class StoresDetailViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    /**
     * Country value passed to the session checks that decide the meal voucher and benefit payment
     * options and suggestions.
     */
    @Inject
    @Named("CurrentCountry")
    lateinit var currentCountry: String

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Resolved on first use, which happens only while filtering contacts against installed mail
     * and phone apps.
     */
    private val appContext: Context by lazy {
        applicationComponent.applicationContext()
    }

    /**
     * A replay of 3 lets a collector that subscribes late still receive InitUi and DataLoaded;
     * after more than three emissions only the latest three are replayed.
     */
    private val _state = MutableSharedFlow<StoreDetailState>(replay = 3)
    val state = _state.asSharedFlow()

    init {
        // Injects the @Inject fields declared in this class (country, session, repository,
        // social), so nothing that reads them may run before this line.
        DaggerStoresComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * Read once: without a session location, a bare network-provider Location with zero
     * coordinates is used, and later session updates are not seen because the lazy value is
     * cached.
     */
    internal val lastRealLocation: Location by lazy {
        sessionVariables.lastLocation ?: Location(LocationManager.NETWORK_PROVIDER)
    }
    /**
     * True when the screen was reached from the payment flow; an absent key counts as false. It
     * hides the pay action in both InitUi and DataLoaded.
     */
    private val openedFromPaymentActivityInfo: Boolean by lazy {
        savedStateHandle["OPENED_FROM_PAYMENT"] ?: false
    }

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var social: SocialManager

    /**
     * Store handed over in saved state; when it is null, Init emits nothing and the other actions
     * fall back to an empty id.
     */
    internal val store: Store? by lazy { savedStateHandle["STORE"] }

    fun onUser(action: StoreDetailAction) {
        when (action) {
            // Emits the saved store first so the screen can draw before the network fetch, then
            // suspends in downloadStoreById for the full data.
            StoreDetailAction.Init -> run(viewModelScope) {
                val currentStore = store ?: return@run
                _state.emit(StoreDetailState.InitUi(
                    currentStore,
                    isPayVisible = currentStore.paymentType != StorePaymentType.SHOP_DETAILS_NO_PAY && !openedFromPaymentActivityInfo
                    )
                )
                downloadStoreById(currentStore.id)
            }
            is StoreDetailAction.OpenTemplate -> openTemplate(action.category)
            is StoreDetailAction.GetLoyaltyMultiplier -> getLoyaltyInfo(store?.id)
            StoreDetailAction.Share -> viewModelScope.launch {
                // The share link is a fixed address with the store id appended, so a missing store
                // gives the address with nothing after its last slash.
                val id = store?.id ?: ""
                _events.send(StoreDetailsEvent.ShareStore("https://shops.example/app/open/shops/$id"))
            }
            StoreDetailAction.OpenStoreMap -> run(viewModelScope) {
                val storeId = store?.id ?: ""
                val store = repository.getStoreItem(storeId, lastRealLocation, emptyMap())
                // The query is the refetched store's coordinates as "lat,lon", URL-encoded after a
                // zero-origin geo URI; for example, lat 45.1 and lon 9.2 give q set to the encoded
                // form of 45.1,9.2.
                val location = "geo:0,0?q=" + "${store.getLat()},${store.getLon()}".encodeUrl()
                _events.send(StoreDetailsEvent.OpenStoreMap(location))
            }
            StoreDetailAction.SendMoney -> sendMoney(store?.id)
            StoreDetailAction.OpenContacts -> run(viewModelScope) {
                val storeId = store?.id ?: ""
                val store = repository.getStoreItem(storeId, lastRealLocation, emptyMap())
                // The id sent comes from the refetched record, not from saved state.
                _events.send(StoreDetailsEvent.OpenContacts(store.id ?: ""))
            }
            StoreDetailAction.EditDescription -> run(viewModelScope) {
                val storeId = store?.id ?: ""
                val store = repository.getStoreItem(storeId, lastRealLocation, emptyMap())
                // Builds a two-line text with the id and name of the refetched record.
                _events.send(StoreDetailsEvent.EditDescription("Store UUID: ${store.id}\nStore Name: ${store.name}"))
            }
        }
    }

    /**
     * A default Channel has no buffer, so send suspends until the screen collects, and
     * receiveAsFlow hands each event to one collector only, so events are never replayed like
     * state.
     */
    private val _events = Channel<StoreDetailsEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Requests a discount preview and forwards only its loyalty multiplier, which may be null. The
     * eligible flag is fixed to false and the enabled flag to true, unlike the profile-based
     * values in downloadStoreById.
     */
    private fun getLoyaltyInfo(storeId: String?) {
        run(viewModelScope, {
            val response = repository.getDiscountPreviewForStore(storeId ?: "", 0)
            val multiplier = response.loyalty?.multiplier
            _events.send(
                StoreDetailsEvent.SetLoyaltyInfo(
                    LoyaltyInfo(showLoyaltyEligibleUser = false, showLoyaltyEnabledUser = true, loyaltyMultiplier = multiplier)
                )
            )
        }, { _, _ -> true })
    }

    private suspend fun downloadStoreById(storeId: String?) {
        // Both requests start at once. A failed store request cancels this scope and propagates,
        // while a failed loyalty request only leaves the multiplier null.
        coroutineScope {
            val storeAsync = async { repository.getStoreItem(storeId ?: "", lastRealLocation, emptyMap()) }
            val loyaltyAsync = async {
                try {
                    repository.getDiscountPreviewForStore(storeId ?: "", 0).loyalty?.multiplier
                } catch (e: Exception) {
                    null
                }
            }

            val store = storeAsync.await()
            val multiplier = loyaltyAsync.await()

            store.let {
                // Same rule as isPayVisible in Init: no pay action for stores that take no
                // payment, or when the screen was opened from the payment flow.
                val hasToPay =
                    it.paymentType != StorePaymentType.SHOP_DETAILS_NO_PAY && !openedFromPaymentActivityInfo

                // Starts with the socials embedded in the store record. A non-null cursor means
                // further pages of 20 must be requested.
                val downloadedSocialList = mutableListOf<StoreSocialDto>()
                downloadedSocialList.addAll(it.getSocialList().map {
                    StoreSocialDto(
                        it.name ?: "",
                        it.name,
                        it.value
                    )
                })
                if (it.socialsStartingAfter != null) {
                    var response = repository.getSocialsCoroutines(storeId ?: "", it.socialsStartingAfter, 20)
                    // Each pass adds a page, then asks for the next one after its last id. A short
                    // page does not stop the loop; only the break on an empty or null page does.
                    // For example, pages of 20, 5 and 0 items take three requests, and the empty
                    // third triggers the break.
                    do {
                        downloadedSocialList.addAll(response.data ?: emptyList())
                        response =
                            repository.getSocialsCoroutines(storeId ?: "", response.data?.lastOrNull()?.id ?: break, 20)
                    } while (true)
                }

                val services = it.getServices()
                // Each service the store offers adds one action template, in the order takeaway,
                // delivery, booking. With none, the actions section is flagged unavailable.
                val listTemplates = mutableListOf<Category>().apply {
                    if (services.takeaway) {
                        add(Category(id = "TAKEAWAY", value = R.string.generic_takeaway_title))
                    }
                    if (services.delivery) {
                        add(Category(id = "DELIVERY", value = R.string.delivery_title))
                    }
                    if (services.booking) {
                        add(Category(id = "BOOKING", value = R.string.generic_reservation))
                    }
                }
                val actionsAvailable = listTemplates.isNotEmpty()

                // Contacts are mapped like socials, copying the four purpose flags. The remaining
                // pages are then pulled 20 at a time until an empty or null page leaves the cursor
                // null.
                val downloadedContactsList = mutableListOf<StoreContactDto>()
                downloadedContactsList.addAll(it.getContactList().map {
                    StoreContactDto(
                        it.name ?: "",
                        it.name,
                        it.type,
                        it.value,
                        it.purpose.let {
                            StorePurposeDto(
                                it.info,
                                it.takeaway,
                                it.delivery,
                                it.booking
                            )
                        }
                    )
                })
                var startingAfter = store.contactsStartingAfter
                while (startingAfter != null) {
                    val response = repository.getContactsCoroutines(storeId!!, startingAfter, 20)
                    downloadedContactsList.addAll(response.data ?: emptyList())
                    startingAfter = response.data?.lastOrNull()?.id
                }
                // Keep only the contacts the device can actually open
                val supportedContacts = downloadedContactsList.filter {
                    // Any contact name not listed here is dropped and a website is always kept.
                    // Mail and phone are kept only when getAppDetail returns a result for the
                    // named package.
                    when (it.name) {
                        "WHATSAPP" -> social.isWhatsAppEnabled
                        "TELEGRAM" -> social.isTelegramEnabled
                        "PUBLIC_EMAIL" -> appContext.getAppDetail("com.google.android.gm") != null
                        "PUBLIC_PHONE" -> appContext.getAppDetail("com.android.phone") != null
                        "MESSENGER" -> social.isFbMessengerEnabled
                        "WEBSITE" -> true
                        else -> false
                    }
                }
                // Website contacts are skipped here, so a store whose only info contact is its
                // website shows no info contact.
                val showInfoContact = supportedContacts.any { it.purpose!!.info && it.name != "WEBSITE" }

                // Names of the session categories whose tag the store lists, joined with commas.
                // Matches named Food and Bar give "Food, Bar"; no match gives an empty string.
                val categories = sessionVariables.categories.filter {
                    store.categories.contains(it.tag)
                }.joinToString(separator = ", ") { it.name.orEmpty() }

                // Maps each campaign payload to the list item for its type, keeping the order
                // received.
                val campaignsList = it.getCampaignsList().map { currentCampaign ->
                    when (currentCampaign) {
                        is CampaignIncrementalPayload -> CampaignListItem.IncrementalViewItem(currentCampaign)
                        is CampaignTargetPayload -> CampaignListItem.CampaignTargetItem(currentCampaign)
                        is CampaignClassicPayload -> CampaignListItem.CampaignClassicItem(currentCampaign)
                        is CampaignMinimalAmountPayload -> CampaignListItem.CampaignMinimumAmountItem(currentCampaign)
                        is CampaignTimePayload -> {
                            // isAllWeek is checked before isAllDay, so a range that is both shows
                            // as all-week. A null range list gives a time campaign with no
                            // children.
                            val children = currentCampaign.rangeWrapper?.map { wrapper ->
                                when {
                                    wrapper.isAllWeek -> TimeCampaignListItem.AllWeekViewItem(wrapper)
                                    wrapper.isAllDay -> TimeCampaignListItem.AllDayViewItem(wrapper)
                                    else -> TimeCampaignListItem.DifferentDaysViewItem(wrapper)
                                }
                            } ?: emptyList()
                            CampaignListItem.TimeCampaignItem(currentCampaign, children)
                        }

                        is CampaignFirstPayload -> CampaignListItem.FirstCampaignItem(currentCampaign)
                        else -> CampaignListItem.FirstCampaignItem(currentCampaign as CampaignFirstPayload)
                    }
                }
                // True only when the store has campaigns and the user is not in the loyalty
                // program.
                val sommeUserCampaign = campaignsList.isNotEmpty() && !sessionVariables.profile.isUserInvolvedInLoyaltyProgram()
                // Campaigns count as usable when there is at least one, or when the store's
                // promotion type equals 2 even with none.
                val canUseCampaignInApp = campaignsList.isNotEmpty() || it.promotionType() == 2

                // Each voucher option needs both the session's country check and the store's own
                // method flag. Comparing with true treats a missing payment methods block as
                // false.
                val canPayWithBonusMealTicket =
                    sessionVariables.canUseMVInStore(currentCountry)
                            && it.paymentMethods?.mealVoucher == true
                val canPayWithBonusWelfareWallet =
                    sessionVariables.canUseBenefitInStore(currentCountry) &&
                            it.paymentMethods?.welfareFringe == true
                val isMVSuggestionAvailable =
                    sessionVariables.isMVSuggestionAvailable(currentCountry)
                val isBenefitSuggestionAvailable =
                    sessionVariables.isBenefitSuggestionAvailable(currentCountry)
                val isUserEligibleForLoyalty =
                    sessionVariables.profile.getUserEligibleForLoyaltyProgram()
                // Buy-now-pay-later needs both the store flag and an active service on the user
                // profile.
                val canPayWithBnplService =
                    it.paymentMethods?.bnpl == true && sessionVariables.profile.hasBnplServiceActive()
                // Unlike in getLoyaltyInfo, eligibility and enablement come from the profile. The
                // multiplier is the one fetched in parallel above and may be null.
                val loyaltyInfo = LoyaltyInfo(
                    isUserEligibleForLoyalty,
                    sessionVariables.profile.getUserEnabledForLoyaltyProgram(),
                    multiplier
                )


                // Arguments are positional, so their order must match the DataLoaded constructor.
                // The social list feeds both the social items and the has-socials flag.
                _state.emit(
                    StoreDetailState.DataLoaded(
                        it,
                        campaignsList,
                        listTemplates.map { ActionTemplateListItem.ActionTemplateViewItem(it) },
                        downloadedSocialList.map { SocialListItem.SocialViewItem(it) },
                        hasToPay,
                        downloadedSocialList.isNotEmpty(),
                        actionsAvailable,
                        showInfoContact,
                        sommeUserCampaign,
                        canPayWithBonusMealTicket,
                        canPayWithBnplService,
                        canPayWithBonusWelfareWallet,
                        isMVSuggestionAvailable,
                        isBenefitSuggestionAvailable,
                        supportedContacts, categories, canUseCampaignInApp, loyaltyInfo
                    )
                )
            }
        }
    }

    /**
     * Refetches the store and routes by payment type. No-pay stores send nothing, QR types go to
     * the scanner, HOTP types go to the offline scanner, and all others go to the pay-in-store
     * screen.
     */
    private fun sendMoney(storeId: String?) = run(viewModelScope) {
        val store = repository.getStoreItem(storeId ?: "", lastRealLocation, emptyMap())
        // The scan events receive the store after a round trip through StoreEntity, not the
        // fetched object itself.
        val scannedStoreEntity: StoreEntity = Store.toStoreEntity(store)

        when (store.paymentType) {
            StorePaymentType.SHOP_DETAILS_NO_PAY -> Unit
            StorePaymentType.QR_CODE, StorePaymentType.QR_CODE_PLUS_KEYPAD -> _events.send(StoreDetailsEvent.GoToScan(Store.fromStore(scannedStoreEntity)))
            StorePaymentType.HOTP_QRCODE, StorePaymentType.HOTP_QRCODE_PLUS_KEYPAD -> _events.send(StoreDetailsEvent.GoToScanOffline(Store.fromStore(scannedStoreEntity)))
            else -> {
                val paymentInfo = PaymentInfo(
                    PaymentType.Store,
                    PaymentOptions(availabilityOverride = store.availabilityOverride ?: false),
                    PaymentData(
                        store.id ?: "",
                        store.name ?: "",
                        null,
                        store.imageUrl,
                        Store.toStoreEntity(store),
                        null,
                        store.id ?: "",
                        null
                    )
                )

                // A distance of exactly 0.0 from the refetch is replaced by the saved-state
                // store's distance, or stays 0.0 when that store is missing.
                if (store.distance == 0.0)
                    store.distance = this@StoresDetailViewModel.store?.distance ?: 0.0

                _events.send(StoreDetailsEvent.GoToPayInStore(paymentInfo, store))
            }
        }

    }

    /**
     * Only the three service ids continue. Any other category sends UpdateDialog and returns
     * before the network call.
     */
    private fun openTemplate(item: Category) = run(viewModelScope) {
        val purpose = when (item.id) {
            "TAKEAWAY", "DELIVERY", "BOOKING" -> item.id
            else -> {
                _events.send(StoreDetailsEvent.UpdateDialog)
                return@run
            }
        }
        val store = repository.getStoreItem(store?.id ?: "", lastRealLocation, emptyMap())
        // Sends the contact event only when at least one contact of the refetched store has the
        // flag for the chosen purpose; otherwise nothing is sent. The else branch can only mean
        // booking, because purpose is limited to three ids.
        if (store.getContactList().filter {
                when (purpose) {
                    "TAKEAWAY" -> it.purpose.takeaway
                    "DELIVERY" -> it.purpose.delivery
                    else -> it.purpose.booking
                }
            }.size > 0) {
            _events.send(StoreDetailsEvent.PayStoreDetailContact(store.id ?: "", purpose))
        }
    }
}

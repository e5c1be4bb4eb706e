package com.ralvivel.customer.appdata.active

import android.location.Location
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.ConsentDetails
import com.ralvivel.consumer.models.ContactDetail
import com.ralvivel.consumer.models.ContactRequest
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.MobileBrandResponse
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.discount.DiscountRequest
import com.ralvivel.consumer.models.dto.discount.DiscountResponse
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.models.dto.store.StoreSocialDto
import com.ralvivel.consumer.models.mobiletopup.DenominationRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringDenominationBrandSendRequest
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringDenominationSendRequest
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringFrequencySendRequest
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringReceiverSendRequest
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringSendRequest
import com.ralvivel.consumer.models.services.ServicesItemResponse
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.customer.utils.fromJson
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ActiveRepositoryImpl @Inject constructor(
    private val api: ActiveApiService,
    private val activeLocalDataSource: ActiveLocalDataSource,
    private val preferences: PreferencesDataSource,
    private val sessionVariables: SessionVariables,
) : ActiveRepository {

    private var nearbyList = HashSet<String>()

    override suspend fun getContactByPhoneMapped(phone: String): Contact {
        // Looks up a single phone number and keeps only the first match, or null when the response
        // has no data.
        val contactResponse =
            api.getContactsByPhoneList(ContactRequest(listOf(ContactDetail(phone)))).data?.firstOrNull()
        return getContactByPhone(phone = phone, contactResponse = contactResponse)
    }

    /**
     * Returns the raw response for the one-number lookup, with no mapping.
     */
    override suspend fun getContactByPhone(phone: String) =
        api.getContactsByPhoneList(ContactRequest(listOf(ContactDetail(phone))))

    override suspend fun grantConsentDetails() {
        api.grantConsentDetails(ConsentDetails(platform = "Android", appVersion = "4.26.0"))
    }

    override suspend fun getCharges() = api.getChargesCoroutines()

    override suspend fun checkDiscountCoroutines(
        merchantId: String,
        startingAfter: String?,
    ): GenericListResponse<DiscountResponse> {
        // A cached discount is returned as a one-item, last page, so startingAfter is ignored once
        // a merchant has been seen.
        activeLocalDataSource.discountMerchant[merchantId]?.let {
            return GenericListResponse(hasMore = false, data = listOf(it))
        }
        val body = DiscountRequest(listOf(merchantId))
        val response = api.checkDiscountsForStores(body, startingAfter)
        // Only the first discount is cached per merchant. A null or empty data list throws here,
        // so the response is returned only when something was cached.
        activeLocalDataSource.discountMerchant[merchantId] = response.data!!.first()
        return response
    }

    override suspend fun getSocialsCoroutines(
        shopId: String,
        startingAfter: String?,
        limit: Int?,
    ) =
        api.getSocials(shopId = shopId, startingAfter = startingAfter, limit = limit)

    override suspend fun getExternalLinks(
        shopId: String,
        startingAfter: String?,
        limit: Int?,
    ): GenericListResponse<StoreSocialDto> =
        api.getExternalLinks(shopId = shopId, startingAfter = startingAfter, limit = limit)

    override suspend fun getStoreItem(
        shopId: String,
        userLocation: Location?,
        categoriesMap: Map<String, String>?,
    ): Store {
        val dto = run {
            val storeDto = api.getShopById(shopId)
            // The requested shopId fills in when the response carries no id, so the built Store
            // always has one.
            storeDto.copy(id = storeDto.id ?: shopId)
        }
        // A store without a name is rejected with IllegalStateException before any mapping.
        check(dto.name != null) { "Store not valid, name is null: $dto" }
        // Uses the last stored remote config, falling back to a default ConfigurationResponse when
        // none is stored.
        val exp = preferences.getLastRemoteConfig()
            ?.let { fromJson(it, ConfigurationResponse::class.java) }
            ?: ConfigurationResponse()
        return dto.toStore(
            nearbyList = nearbyList,
            exp,
        )
    }

    override suspend fun getContactsCoroutines(
        shopId: String,
        startingAfter: String?,
        limit: Int?,
    ): GenericListResponse<StoreContactDto> {
        return api.getContacts(shopId = shopId, startingAfter = startingAfter, limit = limit)
    }

    override suspend fun getServicesCoroutines(
        country: String?,
        startingAfter: String?,
        limit: Int?,
    ): GenericListResponse<ServicesItemResponse> {

        /** Pages through all services and caches the merged list per country **/
        activeLocalDataSource.cachedServices[country]?.let {
            return it
        }
        val response = mutableListOf<ServicesItemResponse>()

        val list = api.getServicesCoroutines(country, startingAfter, limit)

        list.data?.let { response.addAll(it) }
        var hasMore = list.hasMore
        var lastId = list.data?.lastOrNull()?.id
        Timber.d("getServicesCoroutines hasMore")
        // The first call uses the caller's cursor; every later call passes the id of the last item
        // received, until the server reports no more pages. With limit 20 and 45 services, this
        // makes three calls and merges them into one 45-item list.
        while (hasMore) {
            val list = api.getServicesCoroutines(country, lastId, limit)
            list.data?.let { response.addAll(it) }
            hasMore = list.hasMore
            lastId = list.data?.lastOrNull()?.id
            Timber.d("getServicesCoroutines hasMore")
        }

        // The merged list is stored as a single complete page, so a cache hit returns everything
        // in one response.
        val mapLocal = GenericListResponse(hasMore = false, response)
        activeLocalDataSource.cachedServices[country.orEmpty()] = mapLocal
        return mapLocal
    }

    override suspend fun getServicesOthersCoroutines(
        country: String?,
        startingAfter: String?,
        limit: Int?,
    ): GenericListResponse<ServicesItemResponse> {
        /** Pages through all other services and caches the merged list per country **/
        activeLocalDataSource.cachedOtherServices[country]?.let {
            return it
        }

        val response = mutableListOf<ServicesItemResponse>()

        val list = api.getServicesOthersCoroutines(country, startingAfter, limit)

        list.data?.let { response.addAll(it) }
        var hasMore = list.hasMore
        var lastId = list.data?.lastOrNull()?.id
        Timber.d("getServicesOthersCoroutines hasMore")
        // Same paging as the main services list: the id of the last item received becomes the next
        // cursor, and all pages are merged into one list.
        while (hasMore) {
            val list = api.getServicesOthersCoroutines(country, lastId, limit)
            list.data?.let { response.addAll(it) }
            hasMore = list.hasMore
            lastId = list.data?.lastOrNull()?.id
            Timber.d("getServicesOthersCoroutines hasMore")
        }

        val mapLocal = GenericListResponse(hasMore = false, response)
        activeLocalDataSource.cachedOtherServices[country.orEmpty()] = mapLocal
        return mapLocal
    }

    override suspend fun getMobileTopUpBrands(): List<MobileBrandResponse?> {
        return api.getMobileTopUpBrands()
    }

    override suspend fun getMobileRecurringTopUp(
        startingAfter: String?,
        limit: Int?,
    ): GenericListResponse<MobileRecurringTopUp> {
        val firstPage = api.getMobileRecurringTopUp(limit = limit, startingAfter = startingAfter)
        val tops = firstPage.data
        if (tops != null) {
            // A null cursor means a fresh listing, so earlier session entries are dropped. Calls
            // with a cursor append their page instead.
            if (startingAfter == null) {
                sessionVariables.recurringTopUps.clear()
            }
            sessionVariables.recurringTopUps.addAll(tops)

            // The id of the last item on this page is the cursor for the next request.
            if (firstPage.hasMore) {
                val nextStartingAfter = tops.last().id
                api.getMobileRecurringTopUp(limit = limit, startingAfter = nextStartingAfter)
            }
        }

        return firstPage
    }

    override suspend fun createMobileRecurringTopUp(
        operator: MobileBrandItem,
        denomination: DenominationRecurringTopUp,
        frequency: FrequencyRecurringTopUp,
        day: Any?,
        phoneNumber: String,
    ) {
        api.createMobileRecurringTopUp(
            MobileTopUpRecurringSendRequest(
                denomination = MobileTopUpRecurringDenominationSendRequest(
                    unit = denomination.amount_unit,
                    currency = denomination.currency,
                    brand = MobileTopUpRecurringDenominationBrandSendRequest(id = operator.id)
                ),
                frequency = MobileTopUpRecurringFrequencySendRequest(
                    rate = frequency.rate,
                    dayOfMonth = day
                ),
                receiver = MobileTopUpRecurringReceiverSendRequest(
                    phoneNumber = phoneNumber
                ),
            )
        )
    }

}

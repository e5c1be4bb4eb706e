/*
 * Keeps the active-session data in one singleton. The configuration response, its timestamp and
 * two lists of underage IDs are stored as JSON or ints in the injected SharedPreferences.
 * Services, discounts, gift card purchases, contacts, mobile brands, PIN flags and the logout
 * counter live only in memory and reset when the process restarts. Each save method writes one
 * underage list, and the matching guardianHas check reads that list.
 */
package com.ralvivel.customer.appdata.active

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import androidx.core.content.edit
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.discount.DiscountResponse
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.models.services.ServicesItemResponse
import com.ralvivel.customer.utils.fromJson
import com.ralvivel.customer.utils.toJson
import com.ralvivel.shared.config.api.models.MarketingPreferencesLocation
import com.ralvivel.shared.preferences.impl.int
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveLocalDataSource @Inject constructor(
    private val context: Context,
    private val activePreferences: SharedPreferences
) {

    /**
     * Stored through the int() delegate. storeConfigResponse sets it to the config's expirationS,
     * or to 0 when that is missing.
     */
    var configPersistenceTimestamp by activePreferences.int()

    var marketingPreferencesLocation: MarketingPreferencesLocation? = null

    var lastUserLocation: Location? = null

    val cachedServices = HashMap<String, GenericListResponse<ServicesItemResponse>>()
    val cachedOtherServices =
        HashMap<String, GenericListResponse<ServicesItemResponse>>()

    val discountMerchant = HashMap<String, DiscountResponse>()

    var cachedGiftCardPurchases: MutableList<GiftCardPurchase> = ArrayList()

    /**
     * Both flags start as true on every process start, because they are not persisted.
     */
    var pagoPaRequirePinVisible: Boolean = true
    var amazonRequirePinVisible: Boolean = true

    val favCachedUsersFromDb: MutableList<Contact> = ArrayList()
    val allCachedUsersFromDb: MutableList<Contact> = ArrayList()

    var suggestLogoutCounter: Int = 0

    /**
     * An empty phone list returns an empty list at once, without opening the contacts database.
     */
    suspend fun getContactsWithMatchingPhone(phones: List<String>) =
        if (phones.isEmpty()) {
            listOf()
        } else {
            ContactsDatabase.getInstance(context).contactsDao().getContactsWithMatchingPhone(phones)
        }

    val cachedMobileBrands: MutableList<MobileBrandItem> = ArrayList()

    @SuppressLint("ApplySharedPref")
    fun saveUnderageWithRecurringTopUp(underageId: String) {
        // Reads the stored JSON list. If the parsed value is not a mutable list, a new list is
        // started. The contains check keeps each ID stored once: saving "u1" twice leaves ["u1"].
        val currentList = activePreferences.getString("UNDERAGE_ID_RECURRING", "")?.let {
            it.fromJson(List::class.java)
        } as? MutableList<Any?> ?: ArrayList()
        if (!currentList.contains(underageId)) currentList.add(underageId)
        activePreferences.edit { putString("UNDERAGE_ID_RECURRING", currentList.toJson()) }
    }

    @SuppressLint("ApplySharedPref")
    fun saveUnderageWithSkippedRecurringTopUp(underageId: String) {
        // This is the same read, dedupe and write cycle on a separate key, so one ID can appear in
        // both lists.
        val currentList =
            activePreferences.getString("UNDERAGE_ID_SKIPPED_RECCURRING", "")?.let {
                it.fromJson(List::class.java)
            } as? MutableList<Any?> ?: ArrayList()
        if (!currentList.contains(underageId)) currentList.add(underageId)
        activePreferences.edit { putString("UNDERAGE_ID_SKIPPED_RECCURRING", currentList.toJson()) }
    }

    fun guardianHasSetRecurringForThis(underageId: String): Boolean {
        // This only reads. A null parse result counts as an empty list, so an unknown ID returns
        // false.
        val currentList =
            activePreferences.getString("UNDERAGE_ID_RECURRING", "")?.let { it.fromJson(List::class.java) }
                .orEmpty() as List<Any?>
        return currentList.contains(underageId)
    }

    fun guardianHasSkippedRecurringForThis(underageId: String): Boolean {
        val currentList =
            activePreferences.getString("UNDERAGE_ID_SKIPPED_RECCURRING", "")?.let {
                it.fromJson(List::class.java)
            }.orEmpty() as List<Any?>
        return currentList.contains(underageId)
    }

    @SuppressLint("ApplySharedPref")
    fun storeConfigResponse(configResponse: ConfigurationResponse) {
        activePreferences.edit {
            putString(
                "CONFIG_KEY",
                configResponse.toJson()
            )
        }
        configPersistenceTimestamp = configResponse.profilePersistence?.expirationS ?: 0
    }

    /**
     * Parses what storeConfigResponse last wrote under CONFIG_KEY. configPersistenceTimestamp is
     * not checked here.
     */
    fun getConfigResponse() = activePreferences.getString("CONFIG_KEY", "")?.let {
        it.fromJson(ConfigurationResponse::class.java)
    }
}

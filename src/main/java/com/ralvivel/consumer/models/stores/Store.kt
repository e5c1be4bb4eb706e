/*
 * Holds one shop as a serializable record with mostly mutable fields: identity, address and
 * coordinates, distance, image, categories, payment, permission, campaign, loyalty and review
 * data. The companion converts between StoreEntity and Store in both directions. It also packs and
 * unpacks flat strings: tags joined with commas, campaigns joined with asterisks, social and
 * contact data as parallel comma lists, and services as one string of tokens. The formats match
 * up: toTagsListFromString reads what toStringFromTagsList writes, and toServicesFromString reads
 * what fromServicesToString writes.
 */
package com.ralvivel.consumer.models.stores

import com.ralvivel.consumer.models.ContactItem
import com.ralvivel.consumer.models.ContactPurpose
import com.ralvivel.consumer.models.Services
import com.ralvivel.consumer.models.SocialItem
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.generics.GenericValueDenominationDto
import com.ralvivel.consumer.models.dto.store.StoreServicesDto
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.consumer.models.images.RemoteImages
import java.io.Serializable

/**
 * Every field has a default, so a Store can be built with no arguments. formattedAddress and
 * formattedCategories are vals that fromStore never sets, so stores built there keep them as empty
 * strings.
 */
data class Store(
    var id: String? = null,
    var isFresh: Boolean = false,
    var lastUpdate: Long = 0L,
    var name: String? = null,
    var shopType: StoreType? = null,
    var addrCountry: String? = null,
    var addrAddress: String? = null,
    var addrStreetNumber: String? = null,
    var addrZipCode: String? = null,
    var addrCity: String? = null,
    var addrLatitude: Double = 0.0,
    var addrLongitude: Double = 0.0,
    val formattedAddress: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var distance: Double = 0.0,
    var imageUrl: String? = null,
    var nearby: Int = 0,
    var promotions: String? = null,
    var cbPercent: Int? = null,
    var cbAmount: Long? = null,
    var categories: List<String> = emptyList(),
    val formattedCategories: String = "",
    var paymentType: StorePaymentType? = null,
    var additionalInfo: String? = null,
    var campaignsPayloads: String? = null,
    var campaignsTypes: String? = null,
    var phoneNumber: String? = null,
    var contactsName: String? = null,
    var contactsTypes: String? = null,
    var contactsValue: String? = null,
    var contactsPurpose: String? = null,
    var socialName: String? = null,
    var socialValue: String? = null,
    var socialsStartingAfter: String? = null,
    var contactsStartingAfter: String? = null,
    var services: String? = null,
    val paymentMethods: PaymentMethods? = null,
    val availabilityOverride: Boolean? = null,
    val denominations: GenericListResponse<GenericValueDenominationDto>? = null,
    var permissions: StorePermissions? = null,
    val campaigns: List<StoreCampaign> = emptyList(),
    val campaignsEnabled: Boolean = false,
    val loyalty: LoyaltyDiscountDto? = null,
    val reviewEnabled: Boolean = false,
    val reviewExternalLinkEnabled: Boolean = false
) : Serializable {

    // EXTRA_DATA is the fixed key for passing a Store as a Serializable extra.
    companion object {

        // Serializable object fixed param
        const val EXTRA_DATA = "STORE"

        // Shop detail result codes
        const val SHOP_DETAIL_RESULT_OK_GO_TO_SCAN = 100
        const val SHOP_DETAIL_RESULT_OK_GO_TO_SCAN_PLUS_KEYPAD = 101
        const val SHOP_DETAIL_RESULT_OK_GO_TO_OFFLINE = 102
        const val SHOP_DETAIL_RESULT_OK_GO_TO_OFFLINE_PLUS_KEYPAD = 103

        // Promotion types
        const val PROMOTION_TYPE_UNKNOWN = -1
        /**
         * NONE (-2) is kept apart from UNKNOWN (-1), so a store known to have no promotion can be
         * told from one whose promotion could not be read.
         */
        const val PROMOTION_TYPE_NONE = -2
        const val PROMOTION_TYPE_SYMBOL = 1
        const val PROMOTION_TYPE_TEXT = 2

        // Available tags
        const val BOOKING = "BOOKING"
        const val DELIVERY = "DELIVERY"
        const val TAKEAWAY = "TAKEAWAY"

        /**
         * Drops null and blank tags, then wraps each kept tag in commas. For example ("BOOKING",
         * null, "DELIVERY") gives ",BOOKING,DELIVERY,". Because every tag sits between commas, a
         * containment check for ",DELIVERY," only matches the whole tag. Returns null, not an
         * empty string, when no tags remain.
         */
        fun toStringFromTagsList(vararg tagsList: String?): String? {
            var result: String? = null
            val fixedTagsList = tagsList.filter { !it.isNullOrBlank() }

            if (fixedTagsList.isNotEmpty()) {
                result = fixedTagsList.joinToString(
                    separator = ",",
                    prefix = ",",
                    postfix = ","
                )
            }
            return result
        }

        /**
         * Works like toStringFromTagsList but uses '*' as the delimiter. For example ("a", "",
         * "b") gives "*a*b*", and only null or blank input gives null.
         */
        fun toStringFromCampaignList(vararg campaignsList: String?): String? {
            var result: String? = null
            val fixedTagsList = campaignsList.filter { !it.isNullOrBlank() }

            if (fixedTagsList.isNotEmpty()) {
                result = fixedTagsList.joinToString(
                    separator = "*",
                    prefix = "*",
                    postfix = "*"
                )
            }
            return result
        }

        /**
         * Splitting ",BOOKING,DELIVERY," yields empty pieces at both ends, and the blank filter
         * removes them, leaving [BOOKING, DELIVERY]. A null or all-blank string gives null instead
         * of an empty list.
         */
        fun toTagsListFromString(tagsString: String?): List<String>? {
            var result: List<String>? = null
            val tagsList = (tagsString ?: "").split(",").filter { it.isNotBlank() }

            if (tagsList.isNotEmpty()) {
                result = tagsList
            }
            return result
        }

        /**
         * Names and types are matched by position. zip stops at the shorter list, and toMap keeps
         * only the last type for a repeated name. For example "fb,ig" with "page" gives one
         * SocialItem(fb, page). The result is never null; no pairs give an empty list.
         */
        fun toSocialMapFromString(socialString: String?, socialTypeString: String?): List<SocialItem> {
            var result: List<SocialItem>? = null
            val socialList = (socialString ?: "").split(",").filter { it.isNotBlank() }
            val socialTypeList = (socialTypeString ?: "").split(",").filter { it.isNotBlank() }
            val socialMap = socialList.zip(socialTypeList).toMap()

            if (socialMap.isNotEmpty()) {
                result = socialMap.map { SocialItem(it.key, it.value) }
            }
            return result ?: emptyList()
        }

        /**
         * Uses plain substring checks. "booking-delivery-" sets booking and delivery true and
         * agent and takeaway false.
         */
        fun toServicesFromString(services: String): Services {
            return Services(
                booking = services.contains("booking"),
                agent = services.contains("agent"),
                delivery = services.contains("delivery"),
                takeaway = services.contains("takeaway"),
            )
        }

        /**
         * Writes each service's token, or "-" when it is off. The parts are concatenated, so a
         * null DTO gives "----". The output is the format that toServicesFromString reads back.
         */
        fun fromServicesToString(services: StoreServicesDto?): String {
            return (if (services?.booking == true) "booking" else "-") +
                    (if (services?.agent == true) "agent" else "-") +
                    (if (services?.delivery == true) "delivery" else "-") +
                    (if (services?.takeaway == true) "takeaway" else "-")
        }

        /**
         * Builds one ContactItem per index across the parallel name, type and value lists. Each
         * purpose entry is a '|'-separated set, such as "info|booking".
         */
        fun toContactListFromString(
            contactString: String?,
            contactTypeString: String?,
            contactValueString: String?,
            contactPurposesString: String?,
        ): List<ContactItem> {
            var result: List<ContactItem>? = null
            val contactsList = (contactString ?: "").split(",").filter { it.isNotBlank() }
            val contactsTypeList = (contactTypeString ?: "").split(",").filter { it.isNotBlank() }
            val contactsValueList = (contactValueString ?: "").split(",").filter { it.isNotBlank() }
            val contactPurposesList = (contactPurposesString ?: "").split(",").filter { it.isNotBlank() }

            // The count is the shortest of the first three lists, so extra entries in longer lists
            // are ignored. When any of them is empty, the range 0..-1 is empty and no items are
            // built. The purpose list does not limit the count; a missing entry gives a
            // ContactPurpose with every flag false.
            for (i in 0..minOf(contactsList.size, contactsTypeList.size, contactsValueList.size) - 1) {
                val contactPurpose = (contactPurposesList.getOrNull(i) ?: "").split("|").filter { it.isNotBlank() }
                val contactPurposeReq = ContactPurpose(
                    info = contactPurpose.contains("info"),
                    takeaway = contactPurpose.contains("takeaway"),
                    delivery = contactPurpose.contains("delivery"),
                    booking = contactPurpose.contains("booking"),
                )
                // plus returns a new list each time, so the list is rebuilt on every iteration.
                result = (result ?: emptyList()).plus(
                    ContactItem(
                        name = contactsList[i],
                        type = contactsTypeList[i],
                        value = contactsValueList[i],
                        purpose = contactPurposeReq
                    )
                )
            }
            return result ?: emptyList()
        }

        /**
         * Converts a StoreEntity into a Store
         */
        fun fromStore(store: StoreEntity): Store {
            // Marks the store fresh and stamps lastUpdate with the current time. Distance uses
            // currentDistanceToStore unless it is exactly 0.0; otherwise it uses location.distance
            // times 1000 (1.5 becomes 1500.0), and finally falls back to 0.0. The image URL
            // prefers image.url, otherwise the first url of RemoteImages.from(images).p. Fields
            // not listed here, such as campaigns, the contact and social strings and services,
            // keep their defaults.
            return Store(
                id = store.id,
                isFresh = true,
                lastUpdate = System.currentTimeMillis(),
                name = store.name,
                reviewEnabled = store.review?.enabled ?: false,
                reviewExternalLinkEnabled = store.review?.externalLinkEnabled ?: false,
                shopType = store.type,
                addrCountry = store.address?.country,
                addrAddress = store.address?.street,
                addrStreetNumber = store.address?.streetNumber,
                addrZipCode = store.address?.zip,
                addrCity = store.address?.city,
                addrLatitude = store.address?.latitude ?: 0.0,
                addrLongitude = store.address?.longitude ?: 0.0,
                latitude = store.location?.latitude ?: 0.0,
                longitude = store.location?.longitude ?: 0.0,
                distance = (store.currentDistanceToStore.takeIf { it != 0.0 }
                    ?: store.location?.distance?.times(1000) ?: 0.0),
                imageUrl = (store.image?.url ?: store.images?.let { RemoteImages.from(it).p.firstOrNull()?.url }),
                promotions = store.promotion?.toString(),
                categories = store.categories,
                paymentType = store.preferredPaymentType,
                paymentMethods = store.paymentMethods,
                denominations = store.denominations,
                availabilityOverride = store.availabilityOverride,
                permissions = store.permissions,
                loyalty = store.loyalty,
            )
        }

        /**
         * Null id and name become empty strings. The address is built with null latitude and
         * longitude, so addrLatitude and addrLongitude are not carried over. StoreLocation instead
         * takes latitude, longitude and distance. The image becomes a ProfilePictureResponse
         * holding the URL (or an empty string) with both integers set to 0.
         */
        fun toStoreEntity(store: Store): StoreEntity {
            // The positional arguments follow StoreEntity's constructor order. The nulls, the
            // empty list and StoreServices() fill the slots that Store keeps no data for.
            return StoreEntity(
                store.id ?: "",
                store.name ?: "",
                store.shopType,
                Review(
                    enabled = store.reviewEnabled,
                    externalLinkEnabled = store.reviewExternalLinkEnabled
                ),
                StoreAddressEntity(
                    country = store.addrCountry,
                    street = store.addrAddress,
                    streetNumber = store.addrStreetNumber,
                    zip = store.addrZipCode,
                    city = store.addrCity,
                    latitude = null,
                    longitude = null
                ),
                StoreLocation(
                    latitude = store.latitude,
                    longitude = store.longitude,
                    distance = store.distance
                ),
                ProfilePictureResponse(store.imageUrl ?: "", 0, 0),
                null,
                null,
                emptyList(),
                null,
                store.paymentType,
                null,
                null,
                StoreServices(),
                null,
                null,
                store.denominations,
                paymentMethods = store.paymentMethods,
                permissions = store.permissions,
                loyalty = store.loyalty,
                availabilityOverride = store.availabilityOverride
            )
        }
    }
}

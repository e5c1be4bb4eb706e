/*
 * Builds the locally stored Store model from a StoreDto received from the network. The single
 * extension function copies scalar fields directly, substitutes defaults for missing nested
 * objects, and flattens the campaign, contact and social lists into strings through Store's helper
 * functions. Each result is stamped as fresh with the current time, and the caller supplies the
 * set of store ids that count as nearby.
 */
package com.ralvivel.customer.appdata.active

import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.dto.store.StoreDto
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.models.stores.StoreType
import com.ralvivel.customer.utils.toJsonUtc

/**
 * Missing review flags become false and missing coordinates become 0.0. The distance is scaled by
 * 1000, so 2.5 becomes 2500.0 and a missing distance stays 0.0. The nearby value is 1 only when
 * this id is in nearbyList. When hasMore is true, the starting-after cursors take the id of the
 * last social or contact entry.
 */
fun StoreDto.toStore(nearbyList: HashSet<String>, configurationResponse: ConfigurationResponse) = Store(
    id = this.id,
    isFresh = true,
    lastUpdate = System.currentTimeMillis(),
    name = this.name,
    reviewEnabled = this.review?.enabled ?: false,
    reviewExternalLinkEnabled = this.review?.externalLinkEnabled ?: false,
    // Unknown or missing names map to null
    shopType = (this.shopType ?: "").let { shopType -> StoreType.values().firstOrNull { it.name == shopType } },
    addrCountry = this.address?.country,
    addrAddress = this.address?.street,
    addrStreetNumber = this.address?.streetNumber,
    addrZipCode = this.address?.zip,
    addrCity = this.address?.city,
    addrLatitude = this.address?.latitude ?: 0.0,
    addrLongitude = this.address?.longitude ?: 0.0,
    latitude = this.geoLocation?.latitude ?: 0.0,
    longitude = this.geoLocation?.longitude ?: 0.0,
    distance = (this.geoLocation?.distance ?: 0.0) * 1000,
    imageUrl = this.image?.url ?: this.profilePictures?.let { RemoteImages.from(it) }?.p?.firstOrNull()?.url,
    nearby = if (nearbyList.contains(this.id)) 1 else 0,
    promotions = this.promotion?.toString(),
    cbPercent = this.promotion?.discountPercentage,
    cbAmount = this.promotion?.discountAmount,
    categories = this.categories ?: emptyList(),
    paymentType = (this.preferredPaymentType ?: "").let { payment -> StorePaymentType.values().firstOrNull { it.name == payment } },
    additionalInfo = this.additionalInfo?.toString(),
    // Empty payloads ("{}") are skipped
    campaignsPayloads = this.campaigns?.data?.let { campaigns ->
        Store.toStringFromCampaignList(
            *campaigns.mapNotNull { data ->
                val payload = if (data.payload.toString() != "{}") data.payload?.toJsonUtc() else null
                // A null result is dropped by mapNotNull. For a null payload, toString() gives
                // "null", which passes the "{}" check, but the safe call then yields null, so that
                // entry is dropped as well.
                payload
            }.toTypedArray()
        )
    },
    campaignsTypes = this.campaigns?.let { Store.toStringFromTagsList(*(it.data?.map { data -> data.type } ?: emptyList()).toTypedArray()) },
    phoneNumber = this.phoneNumber,
    contactsName = this.contacts?.let { Store.toStringFromTagsList(*(it.data?.mapNotNull { data -> data.name } ?: emptyList()).toTypedArray()) },
    contactsTypes = this.contacts?.let { Store.toStringFromTagsList(*(it.data?.mapNotNull { data -> data.type } ?: emptyList()).toTypedArray()) },
    contactsValue = this.contacts?.let { Store.toStringFromTagsList(*(it.data?.mapNotNull { data -> data.value } ?: emptyList()).toTypedArray()) },
    // Each contact's purposes joined by "|", or "-" when it has none
    contactsPurpose = this.contacts?.let {
        // This uses map rather than mapNotNull, so it produces exactly one string per contact.
        Store.toStringFromTagsList(
            *(it.data?.map { data ->
                val purposes = mutableListOf<String>()
                // Every contact is required to carry a purpose object, because a null one throws
                // here. The purposes are always added in the order info, takeaway, delivery,
                // booking. For example, a contact with info and booking set yields "info|booking".
                if (data.purpose!!.info) purposes.add("info")
                if (data.purpose!!.takeaway) purposes.add("takeaway")
                if (data.purpose!!.delivery) purposes.add("delivery")
                if (data.purpose!!.booking) purposes.add("booking")
                return@map if (purposes.isNotEmpty()) purposes.joinToString("|") else "-"
            } ?: emptyList()).toTypedArray()
        )
    },
    socialName = this.socials?.let { Store.toStringFromTagsList(*(it.data?.mapNotNull { data -> data.name } ?: emptyList()).toTypedArray()) },
    socialValue = this.socials?.let { Store.toStringFromTagsList(*(it.data?.mapNotNull { data -> data.value } ?: emptyList()).toTypedArray()) },
    socialsStartingAfter = if (this.socials?.hasMore == true) this.socials?.data?.last()?.id else null,
    contactsStartingAfter = if (this.contacts?.hasMore == true) this.contacts?.data?.last()?.id else null,
    services = Store.fromServicesToString(this.services),
    paymentMethods = this.paymentMethods,
    availabilityOverride = this.availabilityOverride,
    permissions = this.permissions
)

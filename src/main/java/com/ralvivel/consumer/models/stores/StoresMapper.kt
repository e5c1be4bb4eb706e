/*
 * Maps store DTOs into store entity types, and each nested DTO has its own converter that
 * toStoreEntity calls through a null-safe let, so an absent part stays null. Most converters copy
 * fields unchanged. Absent strings become empty strings and absent lists become empty lists. Enum
 * fields are picked by exact name match, so unknown names become null.
 */
package com.ralvivel.consumer.models.stores

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.store.ReviewDto
import com.ralvivel.consumer.models.dto.store.StoreAddressDto
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.models.dto.store.StoreDto
import com.ralvivel.consumer.models.dto.store.StorePurposeDto
import com.ralvivel.consumer.models.dto.store.StoreServicesDto
import com.ralvivel.consumer.models.dto.store.StoreSocialDto

/**
 * The updated field is stamped with the current clock time, so mapping the same DTO twice gives
 * different values. A shopType or preferredPaymentType that matches no enum name exactly,
 * including a difference only in case, yields null.
 */
fun StoreDto.toStoreEntity() = StoreEntity(
    id = id,
    name = name.orEmpty(),
    type = this.shopType?.let { storeType -> StoreType.values().firstOrNull { it.name == storeType } },
    review = this.review?.toReview(),
    address = this.address?.toStoreAddressEntity(),
    location = this.geoLocation,
    image = this.image,
    images = this.profilePictures,
    promotion = this.promotion,
    categories = this.categories ?: emptyList(),
    qrCodeId = this.qrCodeId,
    preferredPaymentType = this.preferredPaymentType?.let { preferredPayment -> StorePaymentType.values().firstOrNull { it.name == preferredPayment } },
    campaigns = this.campaigns,
    shopModel = this.shopModel,
    services = this.services?.toStoreServices(),
    socials = this.socials?.toStoreSocialList(),
    contacts = this.contacts?.toStoreContactList(),
    updated = System.currentTimeMillis(),
    paymentMethods = paymentMethods,
    permissions = permissions,
    null,
    availabilityOverride = availabilityOverride
)

/**
 * A missing flag becomes false, so the result never holds null flags.
 */
fun ReviewDto.toReview(): Review = Review(
    enabled = this.enabled ?: false,
    externalLinkEnabled = this.externalLinkEnabled ?: false
)

/**
 * Copies each field as it is, nulls included.
 */
fun StoreAddressDto.toStoreAddressEntity() = StoreAddressEntity(
    country = this.country,
    street = this.street,
    streetNumber = this.streetNumber,
    zip = this.zip,
    city = this.city,
    latitude = this.latitude,
    longitude = this.longitude
)

/**
 * Copies the four flags unchanged.
 */
fun StoreServicesDto.toStoreServices() = StoreServices(
    booking = this.booking,
    agent = this.agent,
    delivery = this.delivery,
    takeaway = this.takeaway
)

/**
 * The id is copied unchanged, and a null name or value becomes an empty string.
 */
fun StoreSocialDto.toStoreSocial() = StoreSocial(
    id = this.id,
    name = name.orEmpty(),
    value = value.orEmpty(),
)

/**
 * Keeps hasMore and maps each item. Null data becomes an empty list, so the result's data is never
 * null.
 */
fun GenericListResponse<StoreSocialDto>.toStoreSocialList() = GenericListResponse(
    hasMore = this.hasMore,
    data = this.data?.map { it.toStoreSocial() } ?: emptyList()
)

/**
 * Absent strings become empty.
 */
fun StoreContactDto.toStoreContact() = StoreContact(
    id = this.id,
    name = name.orEmpty(),
    type = type.orEmpty(),
    value = value.orEmpty(),
    purpose = purpose?.toStorePurpose()
)

/**
 * Copies the four purpose flags unchanged.
 */
fun StorePurposeDto.toStorePurpose() = StorePurpose(
    info = this.info,
    takeaway = this.takeaway,
    delivery = this.delivery,
    booking = this.booking
)

/**
 * Works like toStoreSocialList but for contacts, so null data becomes an empty list.
 */
fun GenericListResponse<StoreContactDto>.toStoreContactList() = GenericListResponse(
    hasMore = this.hasMore,
    data = this.data?.map { it.toStoreContact() } ?: emptyList()
)

/*
 * A serializable store record whose constructor fields hold the store's data and whose body fields
 * hold mutable state set after construction: distance, cashback flags, and cached plain and styled
 * display text. Because the data-class `copy()` only carries constructor parameters, `clone()`
 * copies that body state onto the new instance by hand. The secondary constructor passes null for
 * `denominations` and requires an explicit `updated`.
 */
package com.ralvivel.consumer.models.stores

import android.text.SpannableString
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.generics.GenericValueDenominationDto
import com.ralvivel.consumer.models.dto.store.StoreCampaignDto
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import java.io.Serializable

/**
 * `updated` defaults to the creation time in milliseconds only when the primary constructor is
 * called without it. Equality, `hashCode` and `copy()` cover only the constructor parameters, so
 * two stores that differ only in body fields such as distance compare equal.
 */
data class StoreEntity(
    val id: String,
    val name: String,
    val type: StoreType?,
    val review: Review?,
    val address: StoreAddressEntity?,
    val location: StoreLocation?,
    val image: ProfilePictureResponse?,
    var images: GenericListResponse<ProfilePictureResponse>?,
    val promotion: StorePromotion?,
    val categories: List<String>,
    val qrCodeId: String?,
    val preferredPaymentType: StorePaymentType?,
    var campaigns: GenericListResponse<StoreCampaignDto>?,
    val shopModel: String?,
    val services: StoreServices?,
    var socials: GenericListResponse<StoreSocial>?,
    var contacts: GenericListResponse<StoreContact>?,
    var denominations: GenericListResponse<GenericValueDenominationDto>?,
    var updated: Long = System.currentTimeMillis(),
    var paymentMethods: PaymentMethods?,
    var permissions: StorePermissions?,
    var loyalty: LoyaltyDiscountDto?,
    var availabilityOverride: Boolean?
) : Serializable {

    // Same as the primary constructor, without denominations.
    constructor(
        id: String,
        name: String,
        type: StoreType?,
        review: Review?,
        address: StoreAddressEntity?,
        location: StoreLocation?,
        image: ProfilePictureResponse?,
        images: GenericListResponse<ProfilePictureResponse>?,
        promotion: StorePromotion?,
        categories: List<String>,
        qrCodeId: String?,
        preferredPaymentType: StorePaymentType?,
        campaigns: GenericListResponse<StoreCampaignDto>?,
        shopModel: String?,
        services: StoreServices?,
        socials: GenericListResponse<StoreSocial>?,
        contacts: GenericListResponse<StoreContact>?,
        updated: Long,
        paymentMethods: PaymentMethods?,
        permissions: StorePermissions?,
        loyalty: LoyaltyDiscountDto?,
        availabilityOverride: Boolean?
    ) : this(
        id, name, type, review, address, location, image, images, promotion, categories, qrCodeId,
        preferredPaymentType, campaigns, shopModel, services, socials, contacts, null, updated, paymentMethods,
        permissions, loyalty, availabilityOverride
    )

    /**
     * These body fields are left out of `equals` and of `copy()`, so a copied store starts with
     * null cashback, zero distance and false `minCashback` unless they are set again.
     */
    var cashback: Any? = null
    var currentDistanceToStore: Double = 0.0
    var minCashback: Boolean = false

    /**
     * Starts as an empty string and stays empty until other code fills it.
     */
    var categoriesString: String = ""

    var addressString: String = ""

    /**
     * Marked transient, so Java serialization skips it and the spans are not written with the rest
     * of the entity.
     */
    @Transient
    var styledName: SpannableString = SpannableString("")

    @Transient
    var styledAddress: SpannableString = SpannableString("")

    @Transient
    var styledCategories: SpannableString = SpannableString("")

    /** Copies the entity, including the state that is not part of the constructor. */
    fun clone() = copy().also {
        // `copy()` resets every body field to its initializer, so each one must be set here to
        // keep the clone's distance, text and flags equal to the original's.
        it.currentDistanceToStore = currentDistanceToStore
        it.categoriesString = categoriesString
        it.addressString = addressString
        // The clone gets the same `SpannableString` objects, so any span changed through one
        // entity is also seen through the other.
        it.styledName = styledName
        it.styledAddress = styledAddress
        it.styledCategories = styledCategories
        it.minCashback = minCashback

        if (it.cashback == null) it.cashback = cashback
        if (it.loyalty == null) it.loyalty = loyalty

        it.paymentMethods = paymentMethods
        it.denominations = denominations
        it.permissions = permissions

        it.availabilityOverride = availabilityOverride
    }
}

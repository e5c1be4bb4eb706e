/*
 * Holds one store's data as read from JSON with Gson, whose @SerializedName annotations map
 * snake_case keys onto the Kotlin properties. Nested DTOs and GenericListResponse wrappers carry
 * the review, address, pictures, campaigns, contacts, socials, services and denominations, while
 * additionalInfo stays an untyped JsonElement whose shape the code leaves open.
 */
package com.ralvivel.consumer.models.dto.store

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.generics.GenericValueDenominationDto
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.consumer.models.stores.PaymentMethods
import com.ralvivel.consumer.models.stores.StoreLocation
import com.ralvivel.consumer.models.stores.StorePermissions
import com.ralvivel.consumer.models.stores.StorePromotion

data class StoreDto (
    var id: String,
    val name: String?,
    @SerializedName("shop_type")
    val shopType: String?,
    val review: ReviewDto?,
    val address: StoreAddressDto?,
    @SerializedName("preferred_payment_type")
    val preferredPaymentType: String?,
    @SerializedName("geo_location")
    val geoLocation: StoreLocation?,
    val image: ProfilePictureResponse?,
    @SerializedName("profile_pictures")
    val profilePictures: GenericListResponse<ProfilePictureResponse>?,
    val categories: List<String>?,
    val promotion: StorePromotion?,
    @SerializedName("additional_info")
    val additionalInfo: JsonElement?,
    @SerializedName("has_detail")
    val hasDetail: Boolean,
    var campaigns: GenericListResponse<StoreCampaignDto>?,
    @SerializedName("phone_number")
    var phoneNumber: String?,
    var contacts: GenericListResponse<StoreContactDto>?,
    var socials: GenericListResponse<StoreSocialDto>?,
    var services: StoreServicesDto?,
    @SerializedName("payment_methods")
    val paymentMethods: PaymentMethods?,
    val permissions: StorePermissions,
    val denominations: GenericListResponse<GenericValueDenominationDto>,
    @SerializedName("availability_override")
    val availabilityOverride: Boolean? = false,
    @SerializedName("qr_code_identifier")
    val qrCodeId: String?,
    @SerializedName("shop_model")
    val shopModel: String?
)

/*
 * Describes an actor in a payment for Gson and Java serialization: identity, tax and address
 * fields, profile pictures and a payload specific to its type. The actor_type string drives the
 * derived properties, which pick the thumbnail URL and decide whether commenting or loyalty-point
 * redemption applies. payload is a var so that ActorDeserializer can replace it after the main
 * mapping.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.consumer.models.images.RemoteImages
import java.io.Serializable

data class Actor(val id: String?,
                 val name: String?,
                 val surname: String?,
                 @SerializedName("phone_number") val phoneNumber: String?,
                 @SerializedName("satistag") val satistag: String?,
                 @SerializedName("profile_pictures") val profilePictures: GenericListResponse<ProfilePictureResponse>?,
                 @SerializedName("actor_type") var type: String?,
                 @SerializedName("tax_code") val taxCode: String?,
                 @SerializedName("vat_code") val vatCode: String?,
                 val address: String?,
                 @SerializedName("street_number") val streetNumber: String?,
                 val city: String?,
                 var payload: ActorPayload?) : Serializable {


    /**
     * These are the known actor_type values, matched by the properties below and by
     * ActorDeserializer. DIRECTION_IN and DIRECTION_OUT are not read in this class.
     */
    companion object {

        const val ACTOR_PAGOPA = "PAGOPA"
        const val ACTOR_RALVIVEL = "RALVIVEL"
        const val ACTOR_SHOP = "SHOP"
        const val ACTOR_ROAD_TAX = "ROAD_TAX"
        const val ACTOR_PRE_AUTHORIZED = "PRE_AUTHORIZED"
        const val ACTOR_CONSUMER_ACCOUNT_TOPUP_GIFTCARD = "CONSUMER_ACCOUNT_TOPUP_GIFTCARD"
        const val ACTOR_CONSUMER_ACCOUNT_TOPUP = "CONSUMER_ACCOUNT_TOPUP"
        const val ACTOR_CUSTOMER = "CUSTOMER"
        const val ACTOR_REQUEST = "REQUEST"
        const val ACTOR_WELFARE_FLEXBEN = "WELFARE_FLEXBEN"
        const val ACTOR_PRE_ACTIVATION_PAYMENT = "PRE_ACTIVATION_PAYMENT"
        const val ACTOR_POSTAL_SLIP = "POSTAL_SLIP"
        const val ACTOR_DONATION = "DONATION"
        const val ACTOR_TOPUP = "TOPUP"
        const val ACTOR_SAVING_PLAN = "SAVING_PLAN"
        const val ACTOR_FUNDRAISING = "FUNDRAISING"
        const val ACTOR_INVESTMENT_PLAN = "INVESTMENT_PLAN"
        const val ACTOR_INVESTMENT_PRODUCT = "INVESTMENT_PRODUCT"
        const val ACTOR_RED_ENVELOPE = "RED_ENVELOPE"
        const val ACTOR_SHOP_ONLINE = "SHOP_ONLINE"
        const val ACTOR_INVESTMENT_STAMP_DUTY = "INVESTMENT_STAMP_DUTY"

        const val DIRECTION_IN = "IN"
        const val DIRECTION_OUT = "OUT"

    }


    /**
     * It is declared in the body, so the data-class equals, hashCode, toString and copy ignore it.
     * Only thumb reads it, for PRE_ACTIVATION_PAYMENT actors.
     */
    var contact: Contact? = null

    val thumb: String? get() {
        // BANK, CASHBACK and REFUND_BANK get no thumbnail. PRE_ACTIVATION_PAYMENT uses the
        // contact's local image, which is null while contact is unset.
        when (type) {
            "BANK" -> return null

            "PRE_ACTIVATION_PAYMENT" -> return contact?.localImageUrl

            "CASHBACK" -> return null

            "REFUND_BANK" -> return null
        }

        // Every other type returns the url of the first element of p. The result is null when
        // profilePictures is null or p yields nothing.
        return profilePictures?.let {
            val pp = RemoteImages.from(it).p.firstOrNull()
            return@let pp?.url
        }
    }


    val supportsCommenting: Boolean
        get() {
            // A null type returns false early. Only PAGOPA, PRE_ACTIVATION_PAYMENT, POSTAL_SLIP,
            // SAVING_PLAN and CUSTOMER give true.
            return when (type ?: return false) {
                Actor.ACTOR_PAGOPA,
                Actor.ACTOR_PRE_ACTIVATION_PAYMENT,
                Actor.ACTOR_POSTAL_SLIP,
                Actor.ACTOR_SAVING_PLAN,
                Actor.ACTOR_CUSTOMER -> true
                else -> false
            }
        }

    val supportRedeemLoyaltyPoints: Boolean
        get() {
            // The same null rule applies. SHOP, SHOP_ONLINE, TOPUP and
            // CONSUMER_ACCOUNT_TOPUP_GIFTCARD give true, so CONSUMER_ACCOUNT_TOPUP gives false.
            return when (type ?: return false) {
                Actor.ACTOR_SHOP,
                Actor.ACTOR_SHOP_ONLINE,
                Actor.ACTOR_TOPUP,
                Actor.ACTOR_CONSUMER_ACCOUNT_TOPUP_GIFTCARD -> true
                else -> false
            }
        }
}

/*
 * Open base type for the per-type payloads that ActorDeserializer picks. Every field defaults to
 * null, so absent JSON keys stay null.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.stores.StorePermissions
import java.io.Serializable

open class ActorPayload(val permissions: StorePermissions? = null,
                   @SerializedName("meal_voucher") val mealVoucher: Boolean? = null,
                   @SerializedName("welfare_fringe") val welfareFringe: Boolean? = null,
                        @SerializedName("bnpl") val bnpl: BnplShop? = null) : Serializable

/*
 * Holds nullable payment-method flags and BNPL amount limits read through Gson, where null means
 * the JSON omitted that field.
 */
package com.ralvivel.consumer.models.stores

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * bnpl has no SerializedName, so its JSON key is the property name itself.
 */
data class PaymentMethods(
    @SerializedName("meal_voucher")
    val mealVoucher: Boolean?,

    @SerializedName("welfare_fringe")
    val welfareFringe: Boolean?,

    val bnpl: Boolean?,

    @SerializedName("bnpl_min_amount_unit")
    val bnplMinAmountUnit: Long?,

    @SerializedName("bnpl_max_amount_unit")
    val bnplMaxAmountUnit: Long?,
) : Serializable

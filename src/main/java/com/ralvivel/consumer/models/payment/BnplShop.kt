/*
 * Holds a shop's BNPL flag and amount limits; each defaults to null when absent.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BnplShop(
    @SerializedName("bnpl_shop") val acceptBnpl: Boolean? = null,
    @SerializedName("bnpl_min_amount") val bnplMinAmount: Long? = null,
    @SerializedName("bnpl_max_amount") val bnplMaxAmount: Long? = null
) : Serializable

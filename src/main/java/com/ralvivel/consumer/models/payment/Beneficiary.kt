/*
 * Serializable beneficiary whose id, type and full name are all optional and default to null.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Beneficiary(val id: String? = null,
                       val type: String? = null,
                       @SerializedName("fullname") val fullname: String? = null) : Serializable

/*
 * One contact entry: the phone number is required and is sent as phone_number, while name and
 * surname default to null when they are omitted.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class ContactDetail(
    @SerializedName("phone_number") val phoneNumber: String,
    val name: String? = null,
    val surname: String? = null
)

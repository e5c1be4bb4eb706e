/*
 * Status request body sending language and country codes under ISO-named JSON keys; the phone
 * number may be sent as null.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhStatusRequest(
        @SerializedName("language_iso6391") val languageIso6391: String,
        @SerializedName("country_iso3166") val countryIso3166: String,
        @SerializedName("phone_number") val phoneNumber: String?
)

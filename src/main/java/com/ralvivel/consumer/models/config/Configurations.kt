/*
 * Holds general configuration decoded by Gson, with snake_case keys mapped by SerializedName. The
 * amount property pairs the unit value with the currency code.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Non-null fields default to 0, EUR or empty strings. The form URL, the query item and both dates
 * stay null unless they are set.
 */
data class Configurations(
        @SerializedName("promo_form_url")
        val promoFormUrl: String? = null,
        @SerializedName("amount_unit")
        val amountUnit: Long = 0,
        val currency: String = "EUR",
        val regex: String = "",
        @SerializedName("iso_country_code")
        val isoCountryCode: String = "",
        @SerializedName("start_date")
        val startDate: Date? = null,
        @SerializedName("end_date")
        val endDate: Date? = null,
        @SerializedName("promo_form_query_item")
        val promoFormQueryItem: String? = null) : Serializable {
    /**
     * The pair is built from the current fields on each read, e.g. (500, "EUR").
     */
    val amount get() = amountUnit to currency
}

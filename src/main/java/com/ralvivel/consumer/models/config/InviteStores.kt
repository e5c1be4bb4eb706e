/*
 * Maps invite-store settings from Gson-named JSON keys and picks the configuration that applies to
 * a given zip and country code, falling back to defaultConfiguration.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class InviteStores(

    @SerializedName("no_promo_form_url")
	val noPromoFormUrl: String? = null,

    @SerializedName("uses_as_default")
	val usesAsDefault: Boolean = false,

    @SerializedName("default_configuration")
	val defaultConfiguration: Configurations,

    val configurations: List<Configurations>? = null

) : Serializable {

    /**
     * Sorts entries by amountUnit from highest to lowest and returns the first one whose regex
     * matches the whole zip code, whose isoCountryCode equals countryCode ignoring case, and whose
     * start and end dates strictly surround the current time. A null or empty list or zip code, or
     * no match at all, yields defaultConfiguration.
     */
    fun firstMatch(zipCode: String?, countryCode: String?): Configurations {
        if (!configurations.isNullOrEmpty() && !zipCode.isNullOrEmpty()) {
            val today = Date()
            val matchingConfigurations = configurations
                .sortedByDescending { it.amountUnit }
                .firstOrNull {
                    // A null countryCode matches only an entry whose isoCountryCode is also null.
                    zipCode.matches(it.regex.toRegex()) &&
                    countryCode.equals(it.isoCountryCode, true) &&
                    (it.startDate == null || today.after(it.startDate)) &&
                    (it.endDate == null || today.before(it.endDate))
                }
            return matchingConfigurations ?: defaultConfiguration
        }
        return defaultConfiguration
    }
    
}

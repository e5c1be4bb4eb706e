/*
 * Wraps the platform Geocoder in suspend calls that run the blocking lookups on the IO dispatcher.
 * The name and location lookups return lists, and three shortcuts narrow them to the first match
 * or to up to MAX_LOCATIONS candidates. No state is kept between calls beyond the Context.
 */
package com.ralvivel.customer.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns place names into addresses and positions into addresses with the platform Geocoder. A
 * blank query, a missing geocoder or a failed lookup gives null.
 */
class GeocoderUtils(private val context: Context) {

    /**
     * A getter, so each lookup builds a new Geocoder in the current default locale; when no
     * geocoder service is present, the ?. call below yields null.
     */
    private val geocoder: Geocoder? get() = if (Geocoder.isPresent()) Geocoder(context, Locale.getDefault()) else null

    @Suppress("DEPRECATION")
    suspend fun parseAddressOrNull(address: String?, maxResults: Int = 1): List<Address>? {
        if (address.isNullOrBlank()) return null
        return withContext(Dispatchers.IO) {
            try {
                geocoder?.getFromLocationName(address, maxResults)
            } catch (e: IOException) {
                null
            }
        }
    }

    @Suppress("DEPRECATION")
    suspend fun parseLocationOrNull(location: Location?, maxResults: Int = 1): List<Address>? {
        location ?: return null
        return withContext(Dispatchers.IO) {
            try {
                geocoder?.getFromLocation(location.latitude, location.longitude, maxResults)
            } catch (e: IOException) {
                null
            }
        }
    }

    /**
     * The first of at most one match, or null when the list is empty or null.
     */
    suspend fun getAddressFromLocation(location: Location): Address? = parseLocationOrNull(location)?.firstOrNull()

    suspend fun getAddressFromName(name: String): Address? = parseAddressOrNull(name)?.firstOrNull()

    suspend fun getLocationsFromAddress(address: String?): List<Address>? = parseAddressOrNull(address, MAX_LOCATIONS)

    private companion object {
        const val MAX_LOCATIONS = 5
    }
}

/**
 * The parts of a geocoded address that the profile keeps.
 */
data class GeocoderResult(
    val streetName: String?,
    val streetNumber: String?,
    val postalCode: String?,
    val city: String?,
    val countryCode: String?
)

fun Address.toGeocoderResult() = GeocoderResult(
    streetName = thoroughfare,
    streetNumber = subThoroughfare,
    postalCode = postalCode,
    city = locality,
    countryCode = countryCode
)

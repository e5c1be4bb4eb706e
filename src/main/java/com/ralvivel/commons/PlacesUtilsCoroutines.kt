package com.ralvivel.commons

import android.content.Context
import android.location.Location
import com.ralvivel.customer.utils.GeocoderUtils
import kotlin.coroutines.suspendCoroutine

/**
 * Places found with the device's geocoder: a place's id is its position, which the geocoder turns
 * back into the place's address. The country code arguments are never read.
 */
@Deprecated("use PlacesRepository instead")
class PlacesUtilsCoroutines(context: Context) {

    private val geocoder = GeocoderUtils(context)

    // These calls are never resumed, so the caller stays suspended.
    suspend fun getPlaceCityPredictions(query: String?, countryCode: String? = null): AutoCompletePredictionWrapper {

        return suspendCoroutine { }
    }

    suspend fun getPlaceRegionPredictions(query: String?, contryCode: String? = null): AutoCompletePredictionWrapper =
        AutoCompletePredictionWrapper(geocoder.getLocationsFromAddress(query).orEmpty())

    /** The place at the position that [placeId] gives ("latitude,longitude"), as the geocoder reads it there. */
    suspend fun getRegionPredictions(placeId: String?): PlaceWrapper {
        val (latitude, longitude) = placeId?.split(',')?.mapNotNull(String::toDoubleOrNull)?.takeIf { it.size == 2 } ?: return PlaceWrapper()
        val position = Location("Place").also { it.latitude = latitude; it.longitude = longitude }
        return PlaceWrapper(geocoder.getAddressFromLocation(position))
    }
}

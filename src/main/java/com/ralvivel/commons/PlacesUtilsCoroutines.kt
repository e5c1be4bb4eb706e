package com.ralvivel.commons

import android.content.Context
import kotlin.coroutines.suspendCoroutine

/**
 * The context argument is never stored, and the query and country code arguments are never read.
 */
@Deprecated("use PlacesRepository instead")
class PlacesUtilsCoroutines(context: Context) {

    // These calls are never resumed, so the caller stays suspended.
    suspend fun getPlaceCityPredictions(query: String?, countryCode: String? = null): AutoCompletePredictionWrapper {

        return suspendCoroutine { }
    }

    suspend fun getPlaceRegionPredictions(query: String?, contryCode: String? = null): AutoCompletePredictionWrapper {
        return suspendCoroutine { }
    }

    suspend fun getRegionPredictions(placeId: String?): PlaceWrapper {
        return suspendCoroutine { }
    }
}

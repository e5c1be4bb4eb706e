/*
 * Declares suspend lookups that return place predictions for city, address or country text, and
 * the addresses of a place id. City and address lookups accept an optional country code that
 * defaults to null.
 */
package com.ralvivel.customer.appdata.places

import com.ralvivel.consumer.models.places.PlaceAddress
import com.ralvivel.consumer.models.places.PlacePrediction

interface PlacesRepository {

    suspend fun getCityPredictions(query: String, countryCode: String? = null): List<PlacePrediction>
    suspend fun getAddressPredictions(query: String, countryCode: String? = null): List<PlacePrediction>
    suspend fun getCountryPredictions(query: String): List<PlacePrediction>
    suspend fun getPlaceAddresses(placeId: String): List<PlaceAddress>
}

/*
 * Implements PlacesRepository so that each of its four lookups returns an empty list for any
 * query, country code or place id. None of them does any other work before returning.
 */
package com.ralvivel.customer.appdata.places

import android.content.Context
import com.ralvivel.consumer.models.places.PlaceAddress
import com.ralvivel.consumer.models.places.PlacePrediction

class PlacesRepositoryImpl(context: Context) : PlacesRepository {

    override suspend fun getCityPredictions(query: String, countryCode: String?): List<PlacePrediction> {
        return emptyList()


    }

    override suspend fun getAddressPredictions(query: String, countryCode: String?): List<PlacePrediction> {
        return emptyList()

    }

    override suspend fun getCountryPredictions(query: String): List<PlacePrediction> {
        return emptyList()

    }

    override suspend fun getPlaceAddresses(placeId: String): List<PlaceAddress> {

        return emptyList()

    }
}

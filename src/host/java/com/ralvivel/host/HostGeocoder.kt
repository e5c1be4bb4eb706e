/*
 * Shadows Android's Geocoder for Robolectric, answering from a fixed list of nine places in
 * Milano, Roma and Napoli. Reverse lookup sorts every place by an approximate squared distance to
 * the given point and keeps the nearest; forward lookup keeps the places whose street, number and
 * city text holds every word of the query. Both build a fresh Address for each result, and the
 * listener variants run the plain lookup and hand its list straight to the listener on the calling
 * thread. isPresent reports the service as present.
 */
package com.ralvivel.host

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The device's geocoding service, which the Robolectric host lacks (its Geocoder finds no place): a
 * gazetteer of a few streets of Milan, Rome and Naples with their positions. A position gives the
 * streets nearest to it, a name those whose street or city holds it. A test or the start names this
 * shadow in its @Config.
 */
@Implements(Geocoder::class)
class HostGeocoder {

    private class Place(val street: String, val number: String, val zip: String, val city: String, val province: String,
        val latitude: Double, val longitude: Double)

    private fun Place.address() = Address(Locale.ITALY).also {
        it.featureName = number
        it.thoroughfare = street
        it.subThoroughfare = number
        it.postalCode = zip
        it.locality = city
        it.subAdminArea = province
        it.adminArea = province
        it.countryCode = "IT"
        it.countryName = "Italia"
        it.latitude = latitude
        it.longitude = longitude
        it.setAddressLine(0, "$street, $number, $zip $city")
    }

    /**
     * Nearest first; at most nine results, an empty list for maxResults 0, and take throws on a
     * negative count.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        PLACES.sortedBy { squaredDistance(it, latitude, longitude) }.take(maxResults).map { it.address() }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults))

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> {
        // Lowercases and splits on spaces and commas, e.g. "Via Toledo, Napoli" becomes via,
        // toledo, napoli; a blank name leaves no words, so every place matches.
        val words = locationName.lowercase().split(' ', ',').filter(String::isNotBlank)
        // A substring test in list order, so "corso" finds three streets; zip and province are
        // never searched.
        return PLACES.filter { place -> words.all { it in "${place.street} ${place.number} ${place.city}".lowercase() } }
            .take(maxResults).map { it.address() }
    }

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(getFromLocationName(locationName, maxResults))

    private fun squaredDistance(place: Place, latitude: Double, longitude: Double): Double {
        val dLat = place.latitude - latitude
        // A degree of longitude shrinks with latitude, so it is scaled by cos(latitude), about
        // 0.70 at 45.46; no square root, since the value only ranks places.
        val dLon = (place.longitude - longitude) * Math.cos(Math.toRadians(latitude))
        return dLat * dLat + dLon * dLon
    }

    companion object {
        /**
         * JvmStatic so Robolectric sees it as static, as Geocoder.isPresent is.
         */
        @JvmStatic
        @Implementation
        fun isPresent() = true

        private val PLACES = listOf(
            Place("Piazza del Duomo", "1", "20122", "Milano", "MI", 45.4642, 9.1900),
            Place("Corso di Porta Ticinese", "58", "20123", "Milano", "MI", 45.4567, 9.1817),
            Place("Ripa di Porta Ticinese", "33", "20143", "Milano", "MI", 45.4516, 9.1746),
            Place("Via Solferino", "12", "20121", "Milano", "MI", 45.4750, 9.1860),
            Place("Corso Buenos Aires", "20", "20124", "Milano", "MI", 45.4780, 9.2100),
            Place("Via del Corso", "120", "00186", "Roma", "RM", 41.9009, 12.4801),
            Place("Piazza Navona", "45", "00186", "Roma", "RM", 41.8992, 12.4731),
            Place("Via Toledo", "256", "80134", "Napoli", "NA", 40.8441, 14.2486),
            Place("Piazza del Plebiscito", "1", "80132", "Napoli", "NA", 40.8359, 14.2488),
        )
    }
}

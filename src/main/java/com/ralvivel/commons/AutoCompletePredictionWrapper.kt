package com.ralvivel.commons

import android.location.Address

/**
 * The addresses that a search found, each shown by its address line (or its city alone) and known
 * by its position.
 */
@Deprecated(message = "use PlacesRepository instead")
class AutoCompletePredictionWrapper(private val addresses: List<Address> = emptyList()) {

    fun getPredictions(onlyCity: Boolean): List<String> =
        addresses.mapNotNull { if (onlyCity) it.locality else it.getAddressLine(0) }

    /**
     * The id ("latitude,longitude") of the address whose line is [query]; null for a line that the
     * search did not give.
     */
    fun getId(query: String): String? =
        addresses.firstOrNull { it.getAddressLine(0) == query }?.let { "${it.latitude},${it.longitude}" }
}

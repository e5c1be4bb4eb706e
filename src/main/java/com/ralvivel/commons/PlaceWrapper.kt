package com.ralvivel.commons

import android.location.Address

@Deprecated(message = "use PlacesRepository instead")
class PlaceWrapper(private val address: Address? = null) {

    /**
     * The part of the place's address that [value] names (one of the types below); null for
     * another type, a part that the address lacks, or no place.
     */
    fun getValueByType(value: String): String? = when (value) {
        STREET_NUMBER -> address?.subThoroughfare
        ROUTE -> address?.thoroughfare
        LOCALITY -> address?.locality
        COUNTRY -> address?.countryName
        POSTAL_CODE -> address?.postalCode
        else -> null
    }


    companion object {
        const val STREET_NUMBER = "street_number"
        const val ROUTE = "route"
        const val LOCALITY = "locality"
        const val COUNTRY = "country"
        const val POSTAL_CODE = "postal_code"
    }
}

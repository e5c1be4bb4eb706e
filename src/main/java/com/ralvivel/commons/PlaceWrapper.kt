package com.ralvivel.commons

@Deprecated(message = "use PlacesRepository instead")
class PlaceWrapper {

    /**
     * Always returns null, whatever the type; the return type is Nothing?.
     */
    fun getValueByType(value: String) = null


    companion object {
        const val STREET_NUMBER = "street_number"
        const val ROUTE = "route"
        const val LOCALITY = "locality"
        const val COUNTRY = "country"
        const val POSTAL_CODE = "postal_code"
    }
}

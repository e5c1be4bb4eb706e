package com.ralvivel.commons

@Deprecated(message = "use PlacesRepository instead")
class AutoCompletePredictionWrapper {
    /**
     * Always returns an empty list, whatever the flag.
     */
    fun getPredictions(onlyCity: Boolean): List<String> = emptyList()
    /**
     * Always returns null, so no query ever resolves to an id.
     */
    fun getId(query: String): String? = null
}

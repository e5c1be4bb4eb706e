package com.ralvivel.server

/*
 * Stands in for what the app's shell asks of the gateway around the home, beside the home's first
 * calls (Home.kt): the services that no country limits, which the services list shows after those
 * of the user's country.
 */

/** The services that no country limits (the app's Service ids without a country suffix). */
private val COUNTRYLESS_SERVICES = listOf("SAVING", "DONATIONS", "FUNDRAISING", "AUTOMATIC_PAYMENTS", "CONSUMER_LOYALTY_CARD")

fun Routes.shell() {
    authPlus("GET", "gateway/v3/active/services/me/others") {
        val country = query("current_country") ?: "IT"
        mapOf("has_more" to false, "data" to COUNTRYLESS_SERVICES.map { id ->
            mapOf("id" to id, "type" to id, "country" to country, "status" to "AVAILABLE", "version" to 1, "highlight" to false,
                "handler" to mapOf("id" to "$id-handler", "type" to "TECHNICAL_SHOP"))
        })
    }
}

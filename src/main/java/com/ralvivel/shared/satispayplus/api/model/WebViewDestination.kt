/*
 * Pairs each destination with a string value and resolves strings back to entries.
 */
package com.ralvivel.shared.satispayplus.api.model

enum class WebViewDestination(val value: String) {
    BALANCE("balance"),
    INVEST("invest"),
    POINTS("points"),
    STORE("store"),
    SUPPORT("support"),
    INFO("info"),
    INSTANT_TOP_UP("instant-top-up"),
    EXTERNAL_URL("external-link"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String): WebViewDestination {
            // Exact, case-sensitive match: "Balance" gives UNKNOWN, while "instant-top-up" gives
            // INSTANT_TOP_UP.
            return entries.find { it.value == value } ?: UNKNOWN
        }
    }
}

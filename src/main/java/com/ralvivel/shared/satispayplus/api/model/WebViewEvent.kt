package com.ralvivel.shared.satispayplus.api.model

import kotlinx.serialization.Serializable

sealed interface WebViewEvent {

    /**
     * Events that the web application can report back to the hosting native client.
     */
    @Serializable
    enum class WebApp : WebViewEvent {
        /**
         * These entries are serialized by their constant names, so renaming one breaks messages
         * from the page.
         */
        REQUEST_TOKEN,
        REFRESH_TOKEN,
        FLOW_COMPLETED,
        ERROR,
        SEND_ANALYTICS_EVENT,
        NAVIGATE_TO,
        WEB_APP_READY,
        REQUEST_SAFE_AREA,
        GO_BACK,
        /**
         * Default event when a message has no eventName.
         */
        UNKNOWN,
    }

    /**
     * Actions that can be sent from the native host to the web application.
     */
    enum class Mobile : WebViewEvent {
        TOKEN_RESPONSE,
        RESPONSE_SAFE_AREA,
        TOKEN_EXPIRED,
        UNKNOWN,
    }
}

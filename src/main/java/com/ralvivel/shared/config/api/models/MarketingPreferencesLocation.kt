/*
 * Maps a setting string to where marketing preferences appear; from() matches exactly and returns
 * null on anything unlisted.
 */
package com.ralvivel.shared.config.api.models

enum class MarketingPreferencesLocation(val value: String) {
    NONE("none"),
    SIGNUP_PHONE_NUMBER("signup_phone_number"),
    POST_SIGNUP("post_signup");

    companion object {
        fun from(value: String) = entries.firstOrNull { it.value == value }
    }
}

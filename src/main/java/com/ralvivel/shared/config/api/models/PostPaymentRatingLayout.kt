/*
 * Maps a layout string to a rating layout; from() returns null for any other value.
 */
package com.ralvivel.shared.config.api.models

enum class PostPaymentRatingLayout(val layoutValue: String) {
    STANDARD(""),
    INSTANT("instant_redirect");

    companion object {
        fun from(value: String) = entries.firstOrNull { it.layoutValue == value }
    }
}

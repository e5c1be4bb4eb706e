package com.ralvivel.consumer.models.loyalty

import com.ralvivel.consumer.models.LocaleUtils

data class LoyaltyItemDescription(
    val localized: Map<String, String>? = mapOf()
) {
    // Falls back to the English text when the current language has none
    fun getCurrentLocaleDescription(): String? {
        // Null if the map is null or holds neither key.
        return this.localized?.get(LocaleUtils.languageIso6391) ?: this.localized?.get("en")
    }
}

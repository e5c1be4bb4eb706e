/*
 * Holds one optional text per language and resolves the text for the current device language.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.LocaleUtils

data class LocalizedText(

    @SerializedName("it")
	val it: String? = null,

    @SerializedName("fr")
	val fr: String? = null,

    @SerializedName("de")
	val de: String? = null,

    @SerializedName("en")
	val en: String? = null
) {
    /**
     * Lowercases LocaleUtils.languageIso6391 before matching it. Any language other than it, fr or
     * de gets the English text, which can itself be null.
     */
    val forCurrentLocale: String?
        get() = when (LocaleUtils.languageIso6391.lowercase()) {
            "it" -> it
            "fr" -> fr
            "de" -> de
            "en" -> en
            else -> en
        }
}

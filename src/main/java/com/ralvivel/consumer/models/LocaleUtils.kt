package com.ralvivel.consumer.models

import java.util.Locale

/**
 * The device's language and country codes, read from the default locale on each access so that a
 * change of the app's language is seen. Callers use each both as a property and as a getter call.
 */
object LocaleUtils {

    /**
     * The languages that the app's texts and documents come in; any other reads as English.
     */
    private val supportedLanguages = listOf("it", "en", "fr", "de")

    @get:JvmName("languageIso6391Property")
    val languageIso6391: String get() = getLanguageIso6391()

    @get:JvmName("countryIso3166Property")
    val countryIso3166: String get() = getCountryIso3166()

    @get:JvmName("languageSupportedIso6391Property")
    val languageSupportedIso6391: String get() = getLanguageSupportedIso6391()

    fun getLanguageIso6391(): String = Locale.getDefault().language

    fun getCountryIso3166(): String = Locale.getDefault().country

    fun getLanguageSupportedIso6391(): String =
        getLanguageIso6391().lowercase().takeIf { it in supportedLanguages } ?: "en"
}

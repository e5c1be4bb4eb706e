/*
 * Checks LocalizedText.forCurrentLocale, which follows the JVM default locale: German and Italian
 * pick their own entries, while Spanish, having none, falls back to English. Each test changes the
 * process-wide default, so restoreLocale puts back the locale saved when the instance was built.
 */
package com.ralvivel.consumer.models.config

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** Texts that the server configuration sends in several languages, shown in the app's language. */
class LocalizedTextTest {

    private val defaultLocale = Locale.getDefault()
    private val text = LocalizedText(it = "Ciao", fr = "Salut", de = "Hallo", en = "Hello")

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun showsTheTextOfTheAppLanguage() {
        Locale.setDefault(Locale.GERMANY)
        assertEquals("Hallo", text.forCurrentLocale)
        Locale.setDefault(Locale.ITALY)
        assertEquals("Ciao", text.forCurrentLocale)
    }

    @Test
    fun fallsBackToEnglishForAnotherLanguage() {
        Locale.setDefault(Locale("es", "ES"))
        assertEquals("Hello", text.forCurrentLocale)
    }
}

/*
 * Inserts whole strings into an empty field; under the InputFilter contract, null keeps the
 * insertion as typed.
 */
package com.ralvivel.commons

import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rule behind the name and surname fields of signup. */
class PersonNameFilterTest {

    private val filter = PersonNameFilter()

    private fun type(text: String) = filter.filter(text, 0, text.length, SpannedString(""), 0, 0)

    @Test
    fun acceptsNamesAsTyped() {
        // An apostrophe, a space, a hyphen and an accented letter are all accepted.
        assertNull(type("D'Annunzio Niccolò-Maria"))
    }

    @Test
    fun dropsTheWholeInsertionWithADigitOrAnEmoji() {
        assertEquals("", type("Mario1"))
        // A surrogate-pair emoji and a single-char symbol each clear the whole insertion.
        assertEquals("", type("Mario \uD83D\uDE00"))
        assertEquals("", type("Mario ☺"))
    }
}

/*
 * Calls CharFilter, with a letter-or-digit predicate, through the InputFilter signature
 * filter(source, start, end, dest, dstart, dend). Each call inserts into an empty destination.
 */
package com.ralvivel.commons

import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The letter-or-digit rule of the tax code field (settings, EditTaxCodeActivity). */
@RunWith(RobolectricTestRunner::class)
class CharFilterTest {

    private val filter = CharFilter { it.isLetterOrDigit() }

    @Test
    fun keepsOnlyLettersAndDigitsOfTheInsertedRange() {
        val typed = "xRSS MRA-80A01H501Ux"
        // Only indices 1 to length-1 count, so both outer x's go; the space and the hyphen inside
        // are dropped by the predicate.
        assertEquals("RSSMRA80A01H501U", filter.filter(typed, 1, typed.length - 1, SpannedString(""), 0, 0).toString())
    }

    @Test
    fun keepsTheStylingOfStyledInput() {
        val typed = SpannableString("AB-12")
        typed.setSpan(StyleSpan(1), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val filtered = filter.filter(typed, 0, typed.length, SpannedString(""), 0, 0) as Spanned
        assertEquals("AB12", filtered.toString())
        // The span over all five characters survives on the four that are kept, so exactly one
        // StyleSpan is found.
        assertEquals(1, filtered.getSpans(0, filtered.length, StyleSpan::class.java).size)
    }
}

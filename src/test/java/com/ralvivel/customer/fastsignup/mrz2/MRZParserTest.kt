package com.ralvivel.customer.fastsignup.mrz2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The MRZ of a passport photo gives the keys that open its chip (signup, NFC step). */
class MRZParserTest {

    private val line1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<"

    @Test
    fun passportMrzGivesTheChipKeyFirst() {
        val result = MRZParser(false).parse(listOf(line1, "L898902C36UTO7408122F1204159ZE184226B<<<<<10"))!!
        assertEquals("L898902C3674081221204159", String(result.rawData.first().getBACKey()))
        assertEquals(true, result.rawData.first().isPassPort)
    }

    @Test
    fun passportWithNoPersonalNumberGivesTheChipKey() {
        // An empty personal number carries the filler '<' as its check digit.
        val result = MRZParser(false).parse(listOf(line1, "L898902C36UTO7408122F1204159<<<<<<<<<<<<<<<8"))!!
        assertEquals("L898902C3674081221204159", String(result.rawData.first().getBACKey()))
    }

    @Test
    fun wrongCompositeCheckDigitGivesNoResult() {
        assertNull(MRZParser(false).parse(listOf(line1, "L898902C36UTO7408122F1204159ZE184226B<<<<<19")))
    }
}

package com.ralvivel.consumer.extensions

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The IBAN check of the signup and settings IBAN steps: the country's length, then the checksum. */
class IbanValidationTest {

    @Test
    fun acceptsAnIbanOfItsCountrysLengthWithAValidChecksum() {
        assertTrue("IT60X0542811101000000123456".isValidIban())
        assertTrue("DE89370400440532013000".isValidIban())
    }

    @Test
    fun rejectsAWrongChecksumLengthOrCountry() {
        assertFalse("IT61X0542811101000000123456".isValidIban())
        assertFalse("IT60X054281110100000012345".isValidIban())
        assertFalse("XX60X0542811101000000123456".isValidIban())
    }
}

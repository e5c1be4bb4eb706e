/*
 * Calls the HCE service's processCommandApdu directly with hand-built APDUs: a SELECT, then a
 * GENERATE AC whose fields are built with tlv(). The answer is compared with an HOTP code computed
 * here from the same secret and the current 30-second step, and NfcHceStateHolder is read for its
 * loading, success and message. The keys sit in the SessionVariables singleton, so each test sets
 * them itself and they are cleared after every test. Refused commands get 6F00.
 */
package com.ralvivel.customer.hce

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A reader selects the app's card and sends its challenge; the app answers with its offline HOTP code. */
@RunWith(RobolectricTestRunner::class)
class NfcHcePaymentTest {
    /**
     * Twenty bytes 0, 7, 14 … 133, the last one wrapping to a negative Byte; the same secret goes
     * into the session's keys and into hotp().
     */
    private val secret = ByteArray(20) { (it * 7).toByte() }
    private val service = Robolectric.setupService(NfcHceService::class.java)

    @After
    fun forgetKeys() {
        // The singleton outlives the test, and the no-keys test needs null keys whatever ran
        // before it.
        SessionVariables.instance.hotpKeys = null
    }

    @Test
    fun theReaderGetsTheCodeOfTheKeysForItsChallengeAndTheScreenShowsTheAmount() {
        SessionVariables.instance.hotpKeys = HOTPKeys("key-7", secret, "0/30 * * * * ?")

        // SELECT by the AID that apduservice.xml registers
        assertArrayEquals(hex("9000"), service.processCommandApdu(hex("00A404000E325041592E5359532E4444463031"), null))
        assertTrue(NfcHceStateHolder.state.value.loading)

        // GENERATE AC: protocol version 1, 12.50 EUR
        val challenge = tlv("9F09", "1".toByteArray()) + tlv("9F02", "1250".toByteArray()) + tlv("5F2A", hex("0978"))
        // The counter is the number of whole 30-second periods since the epoch, so 65_000 ms gives
        // step 2.
        val step = System.currentTimeMillis() / 30_000
        val answer = service.processCommandApdu(hex("80AE8000") + byteArrayOf(challenge.size.toByte()) + challenge, null)!!

        val code = "key-7-" + hotp(secret, step)
        // The expected answer is the prefixed code wrapped twice in the same tag, then the 9000
        // status.
        assertArrayEquals(tlv("9F26", tlv("9F26", code.toByteArray())) + hex("9000"), answer)
        assertTrue(NfcHceStateHolder.state.value.success)
        assertTrue(NfcHceStateHolder.state.value.message, NfcHceStateHolder.state.value.message.contains("12"))
    }

    @Test
    fun aCommandThatIsNotTheAppsOrAChallengeOfAnotherVersionIsRefused() {
        SessionVariables.instance.hotpKeys = HOTPKeys("key-7", secret, "0/30 * * * * ?")
        assertArrayEquals(hex("6F00"), service.processCommandApdu(hex("00B0000000"), null))
        val otherVersion = tlv("9F09", "2".toByteArray())
        assertArrayEquals(hex("6F00"), service.processCommandApdu(hex("80AE8000") + byteArrayOf(otherVersion.size.toByte()) + otherVersion, null))
    }

    @Test
    fun aChallengeWithNoKeysInTheSessionIsRefused() {
        val challenge = tlv("9F09", "1".toByteArray()) + tlv("9F02", "1250".toByteArray()) + tlv("5F2A", hex("0978"))
        assertArrayEquals(hex("6F00"), service.processCommandApdu(hex("80AE8000") + byteArrayOf(challenge.size.toByte()) + challenge, null))
    }

    /**
     * Reads two hex digits per byte, so "9000" gives 0x90 0x00.
     */
    private fun hex(text: String) = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /**
     * Tag bytes, one length byte, then the value: tlv("9F09", "1".toByteArray()) gives 9F 09 01
     * 31. A value of 256 bytes or more doesn't fit the length byte.
     */
    private fun tlv(tag: String, value: ByteArray) = hex(tag) + byteArrayOf(value.size.toByte()) + value

    /** RFC 4226, six digits. */
    private fun hotp(key: ByteArray, counter: Long): String {
        // HMAC-SHA1 over the counter as eight big-endian bytes.
        val hash = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
            .doFinal(ByteArray(8) { (counter shr (8 * (7 - it))).toByte() })
        // The low four bits of the hash's last byte pick where the four bytes are read; 0x3A gives
        // offset 10, so bytes 10 to 13.
        val offset = hash.last().toInt() and 0xf
        // The top bit of the first byte is masked off, so the value is a non-negative 31-bit
        // number.
        val value = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
        // Keeps the last six digits and pads with zeros: 1_234_567 gives "234567" and 42 gives
        // "000042".
        return (value % 1_000_000).toString().padStart(6, '0')
    }
}

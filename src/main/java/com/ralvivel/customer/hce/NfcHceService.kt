package com.ralvivel.customer.hce

import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import com.ralvivel.commons.CronUtils
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.customer.utils.RalvivelSecurity

class NfcHceService : HostApduService() {
    private val sessionVariables = SessionVariables.instance
    private var cronUtils: CronUtils = CronUtils()

    /**
     * This is null when there are no keys or no cron, so callers fall back to HOTP_COUNTDOWN_MS.
     */
    private fun getTimeIntervalInMilliSec(): Long? {
        return sessionVariables.hotpKeys?.matchIntervalCron?.let {
            cronUtils.getIntervalFromCron(it)
        }
    }

    /**
     * SELECT answers OK; GENERATE AC answers the HOTP cryptogram for the reader's challenge and
     * reports the amount; anything else, or a challenge that can't be read, is refused.
     */
    override fun processCommandApdu(commandApdu: ByteArray?, extras: Bundle?): ByteArray? {
        val apdu = try {
            APDU.create(commandApdu?.let(APDUCommand::parse))
        } catch (e: IllegalArgumentException) {
            APDU.Unknown
        }
        return when (apdu) {
            APDU.Select -> APDU_OK.also { NfcHceStateHolder.onAction(NfcHceAction.Select) }
            is APDU.GenerateAC -> {
                val (response, amount) = try {
                    extractChallengeData(apdu.data)
                } catch (e: Exception) {
                    null to null
                }
                response?.also { NfcHceStateHolder.onAction(NfcHceAction.Success(amount)) }
                    ?: APDU_ERROR.also { NfcHceStateHolder.onAction(NfcHceAction.Error("Challenge not valid")) }
            }
            APDU.Unknown -> APDU_ERROR.also { NfcHceStateHolder.onAction(NfcHceAction.Error("Command not supported")) }
        }
    }

    override fun onDeactivated(reason: Int) {
        when (reason) {
            // Link loss returns without reporting an Error.
            DEACTIVATION_LINK_LOSS -> return
            else -> {
                val message = when (reason) {
                    DEACTIVATION_DESELECTED -> "A different AID was selected"
                    else -> "Unknown error"
                }
                NfcHceStateHolder.onAction(NfcHceAction.Error(message))
            }
        }
    }

    /**
     * Extract the Challenge data sent by the merchant and return the response to be sent back to
     * initiate the payment transaction.
     *
     * @param data Challenge data sent by the merchant
     * @return cryptogram response bytes and the requested amount, if any
     */
    private fun extractChallengeData(data: ByteArray): Pair<ByteArray?, Money?> {
        // first() throws if the version tag is missing, and toInt() throws on non-numeric text.
        TLV.parseTLV(data).let { challengePayload ->
            // Get protocol version from challenge payload data.
            val protocolVersion = challengePayload.first { it.tag.contentEquals(PROTOCOL_VERSION_TAG) }.value
                .toString(Charsets.UTF_8).toInt().takeIf { it == 1 }

            // Any version other than 1 falls through and returns null to null.
            if (protocolVersion != null) {
                // Generate HOTP code
                var challengeResp = generateHOTPCode()

                // Build response - {'9F26', 'AC_SECRET'}
                challengeResp = TLV.generateFromData(challengeResp, AC_SECRET_TAG)

                // Try to fetch tag {'9F02', 'AMOUNT'}
                val amount = challengePayload
                    .firstOrNull { it.tag.contentEquals(AMOUNT_UNIT_TAG) }
                    ?.value
                    ?.toString(Charsets.UTF_8)
                    ?.toLong()

                // Try to fetch tag {'5F2A', 'CURRENCY_CODE'}
                var currencyCode = challengePayload.firstOrNull {
                    // Only the BCD code for EUR is matched, and a missing or other code still
                    // yields "EUR".
                    it.tag.contentEquals(AMOUNT_CURRENCY_TAG)
                }?.value?.takeIf { it.contentEquals(AMOUNT_CURRENCY_EUR) }?.let { "EUR" }
                // The tagged HOTP is wrapped in a second TLV with the same tag, then status word
                // 90 00 is appended.
                challengeResp = TLV.generateFromData(challengeResp, AC_RESPONSE_TAG)
                challengeResp += APDU_OK
                // The amount is the decimal text of the amount tag parsed as a Long, so
                // non-numeric text throws.
                return challengeResp to amount?.let {
                    Money(
                        it,
                        currencyCode ?: "EUR"
                    )
                }
            }
        }

        return null to null
    }

    /**
     * Generate HOTP code using internal variables.
     * - Counter: current time divided by the match interval (default 60 seconds)
     * - Code digits: 6
     *
     * @return Generated HOTP as ByteArray
     */
    private fun generateHOTPCode(): ByteArray {
        // The counter is epoch milliseconds divided by the step; for example, 120000 / 60000 = 2,
        // so the code changes once per step.
        val otpCode = (getTimeIntervalInMilliSec() ?: HOTP_COUNTDOWN_MS).let { cdm ->
            sessionVariables.hotpKeys?.secret?.let { secret ->
                RalvivelSecurity.generateOtp(
                    secret,
                    System.currentTimeMillis() / cdm,
                    HOTP_CODE_DIGITS
                )
            }
        } ?: throw IllegalStateException("No HOTP keys in session")

        // {HOTP key id}-{HOTP}
        val hotpBytes = (sessionVariables.hotpKeys?.id ?: "").let { "$it-$otpCode" }.toByteArray()
        return hotpBytes
    }

    sealed interface APDU {
        data object Select : APDU
        data class GenerateAC(val data: ByteArray) : APDU
        data object Unknown : APDU

        companion object {
            fun create(commandApdu: APDUCommand?): APDU {
                return when {
                    commandApdu == null -> Unknown
                    // This is the ISO 7816-4 SELECT by DF name, with CLA 00, INS A4, P1 04 and P2
                    // 00.
                    commandApdu.instructionClass == 0x00.toByte() &&
                            commandApdu.instructionCode == 0xA4.toByte() &&
                            commandApdu.parameter1 == 0x04.toByte() &&
                            commandApdu.parameter2 == 0x00.toByte() -> Select

                    // A missing data field becomes an empty array, so GenerateAC never holds null.
                    commandApdu.instructionClass == 0x80.toByte() &&
                            commandApdu.instructionCode == 0xAE.toByte() &&
                            commandApdu.parameter1 == 0x80.toByte() &&
                            commandApdu.parameter2 == 0x00.toByte() -> GenerateAC(
                        commandApdu.data ?: byteArrayOf()
                    )

                    else -> Unknown
                }
            }
        }
    }

    companion object {
        /**
         * This is the counter step used when no cron interval is available.
         */
        const val HOTP_COUNTDOWN_MS = 60 * 1000L
        const val HOTP_CODE_DIGITS = 6

        val PROTOCOL_VERSION_TAG = intArrayOf(0x9F, 0x09).toByteArray()
        val AMOUNT_UNIT_TAG = intArrayOf(0x9F, 0x02).toByteArray()
        val AMOUNT_CURRENCY_TAG = intArrayOf(0x5F, 0x2A).toByteArray()
        /**
         * This is ISO 4217 numeric 978 in BCD.
         */
        val AMOUNT_CURRENCY_EUR = intArrayOf(0x09, 0x78).toByteArray()
        val AC_SECRET_TAG = intArrayOf(0x9F, 0x26).toByteArray()
        val AC_RESPONSE_TAG = intArrayOf(0x9F, 0x26).toByteArray()
        val APDU_OK = intArrayOf(0x90, 0x00).toByteArray()
        /**
         * ISO 7816-4 6F 00: the command failed, with no precise diagnosis.
         */
        val APDU_ERROR = intArrayOf(0x6F, 0x00).toByteArray()

        /**
         * Values above 0x7F keep their low 8 bits, so 0x9F becomes -97.
         */
        private fun IntArray.toByteArray(): ByteArray = map { it.toByte() }.toByteArray()
    }
}

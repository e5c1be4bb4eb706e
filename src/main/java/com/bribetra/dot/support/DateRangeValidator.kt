/*
 * Decides whether a date embedded in a JSON object has passed. verifySignature reads a nested
 * object, builds a Calendar from three integer fields, and compares it with a time captured once
 * when the instance is created. A missing date counts as valid. getName builds its name at runtime
 * from a byte array.
 */
package com.bribetra.dot.support

import android.content.Context
import java.util.Calendar
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class DateRangeValidator : SignatureVerifier2 {

    override fun getName(): String = "-43".toInt().let { base ->
        byteArrayOf(
            (base + 119).toByte(), (base + 148).toByte(), (base + 142).toByte(), (base + 144).toByte(),
            (base + 153).toByte(), (base + 158).toByte(), (base + 144).toByte(), (base + 75).toByte(),
            (base + 148).toByte(), (base + 158).toByte(), (base + 75).toByte(), (base + 144).toByte(),
            (base + 163).toByte(), (base + 155).toByte(), (base + 148).toByte(), (base + 157).toByte(),
            (base + 144).toByte(), (base + 143).toByte(), (base + 89).toByte()
        ).decodeToString()
    }

    /**
     * Fixed at construction, so a long-lived instance keeps judging against that moment rather
     * than the current time.
     */
    private val now = Calendar.getInstance()

    // Valid while the current time is not after the date given in the JSON; valid if no date is given.
    override fun verifySignature(context: Context, json: JsonObject): Boolean {
        // This yields null when the outer or inner key is absent. A value there that is not an
        // object throws instead.
        val expiryDate = json["-72".toInt().let { base ->
            byteArrayOf(
                (base + 171).toByte(), (base + 183).toByte(), (base + 182).toByte(), (base + 188).toByte(),
                (base + 186).toByte(), (base + 169).toByte(), (base + 171).toByte(), (base + 188).toByte()
            ).decodeToString()
        }]
            ?.jsonObject
            ?.get(byteArrayOf().decodeToString())
            ?.jsonObject

        // Calendar.set(year, month, day) keeps the current time of day, and month is zero-based.
        // Each !! throws if its field is missing.
        val expiryDateCalendar = expiryDate?.let { Calendar.getInstance().apply {
            set(
                expiryDate[byteArrayOf().decodeToString()]!!.jsonPrimitive.int,
                expiryDate[byteArrayOf().decodeToString()]!!.jsonPrimitive.int,
                expiryDate[byteArrayOf().decodeToString()]!!.jsonPrimitive.int
            )
        } }

        // On the date itself this still passes, because the expiry calendar's time of day is taken
        // after now.
        return expiryDateCalendar?.let { now.after(it).not() } ?: true
    }
}

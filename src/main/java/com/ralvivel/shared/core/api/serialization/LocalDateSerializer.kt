/*
 * Encodes LocalDate as a kotlinx.serialization string primitive in ISO date form and parses it
 * back, so annotated fields appear as text and not as a structured object.
 */
package com.ralvivel.shared.core.api.serialization

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<LocalDate> {

    /**
     * ISO_DATE writes year-month-day with no offset, and when parsing it also accepts a trailing
     * offset, which is dropped.
     */
    private val formatter = DateTimeFormatter.ISO_DATE

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.format(formatter))
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        // Malformed text throws DateTimeParseException out of decoding.
        return LocalDate.parse(decoder.decodeString(), formatter)
    }
}

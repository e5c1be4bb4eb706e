/*
 * Encodes LocalDateTime as a string primitive in ISO date-time form and parses it back, so models
 * can hold local timestamps as text.
 */
package com.ralvivel.shared.core.api.serialization

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {

    /**
     * ISO_DATE_TIME writes no offset, since LocalDateTime has none; when parsing it accepts an
     * offset or zone and discards it, keeping the clock time as written without converting it.
     */
    private val formatter = DateTimeFormatter.ISO_DATE_TIME

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.format(formatter))
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        // Text with no time part, or otherwise malformed, throws DateTimeParseException.
        return LocalDateTime.parse(decoder.decodeString(), formatter)
    }
}

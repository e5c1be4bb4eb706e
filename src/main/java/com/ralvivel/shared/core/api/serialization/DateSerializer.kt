package com.ralvivel.shared.core.api.serialization

import java.time.OffsetDateTime
import java.util.Date

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stores a Date as an ISO-8601 instant in UTC ("2024-05-01T10:15:30Z"), as the Gson of
 * customer.utils does; an offset in the input is honoured.
 */
object DateSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(value.toInstant().toString())
    }

    override fun deserialize(decoder: Decoder): Date =
        Date.from(OffsetDateTime.parse(decoder.decodeString()).toInstant())
}

/*
 * Describes primitive wrapper values for kotlinx serialization, and only in the writing direction.
 */
package com.bribetra.dot.support

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ValueSerializer : KSerializer<PrimitiveValue> {

    /**
     * The serial name is built by adding fixed offsets to a base parsed from a string and decoding
     * the resulting bytes as UTF-8, and the class descriptor declares no elements.
     */
    override val descriptor: SerialDescriptor = "51".toInt().let { base ->
        buildClassSerialDescriptor(
            byteArrayOf(
                (base + 29).toByte(), (base + 63).toByte(), (base + 54).toByte(), (base + 58).toByte(),
                (base + 54).toByte(), (base + 65).toByte(), (base + 54).toByte(), (base + 67).toByte(),
                (base + 50).toByte(), (base + 35).toByte(), (base + 46).toByte(), (base + 57).toByte(),
                (base + 66).toByte(), (base + 50).toByte()
            ).decodeToString()
        )
    }

    override fun deserialize(decoder: Decoder): PrimitiveValue = throw NotImplementedError()

    /**
     * Each listed wrapper is written as its bare primitive through the matching encoder call, with
     * no surrounding structure, so a wrapped Int 5 comes out as the single value 5.
     */
    override fun serialize(encoder: Encoder, value: PrimitiveValue) {
        when (value) {
            is PrimitiveValue.BooleanValue -> encoder.encodeBoolean(value.value)
            is PrimitiveValue.DoubleValue -> encoder.encodeDouble(value.value)
            is PrimitiveValue.IntValue -> encoder.encodeInt(value.value)
            is PrimitiveValue.LongValue -> encoder.encodeLong(value.value)
            is PrimitiveValue.StringValue -> encoder.encodeString(value.value)
        }
    }
}

package com.bribetra.dot.support

import android.content.Context
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.security.NoSuchAlgorithmException

internal class ChannelMatcher() : SignatureVerifier2 {
    private val resolver = IdentifierResolver(
        FingerprintGenerator()
    )
    private val label = run {
        val seed = "54".toInt()
        byteArrayOf(
            (seed + 22).toByte(), (seed + 51).toByte(), (seed + 45).toByte(), (seed + 47).toByte(),
            (seed + 56).toByte(), (seed + 61).toByte(), (seed + 47).toByte(), (seed - 22).toByte(),
            (seed + 51).toByte(), (seed + 61).toByte(), (seed - 22).toByte(), (seed + 51).toByte(),
            (seed + 61).toByte(), (seed + 61).toByte(), (seed + 63).toByte(), (seed + 47).toByte(),
            (seed + 46).toByte(), (seed - 22).toByte(), (seed + 48).toByte(), (seed + 57).toByte(),
            (seed + 60).toByte(), (seed - 22).toByte(), (seed + 46).toByte(), (seed + 51).toByte(),
            (seed + 48).toByte(), (seed + 48).toByte(), (seed + 47).toByte(), (seed + 60).toByte(),
            (seed + 47).toByte(), (seed + 56).toByte(), (seed + 62).toByte(), (seed - 22).toByte(),
            (seed + 43).toByte(), (seed + 58).toByte(), (seed + 58).toByte(), (seed + 54).toByte(),
            (seed + 51).toByte(), (seed + 45).toByte(), (seed + 43).toByte(), (seed + 62).toByte(),
            (seed + 51).toByte(), (seed + 57).toByte(), (seed + 56).toByte(), (seed + 19).toByte(),
            (seed + 46).toByte(), (seed - 8).toByte()
        ).decodeToString()
    }

    override fun getName(): String {
        return label
    }

    // True when any advertised identifier equals one computed for this device.
    @Throws(NoSuchAlgorithmException::class)
    override fun verifySignature(context: Context, json: JsonObject): Boolean {
        val seed = "1".toInt()
        val matchObject = json[byteArrayOf(
            (seed + 98).toByte(), (seed + 110).toByte(), (seed + 109).toByte(), (seed + 115).toByte(),
            (seed + 113).toByte(), (seed + 96).toByte(), (seed + 98).toByte(), (seed + 115).toByte()
        ).decodeToString()]!!
        val prefix = matchObject.jsonObject[String(byteArrayOf())]!!
        val prefixAdvertised = prefix.jsonArray.map { it.jsonPrimitive.content }
        // Entries whose first character names no known kind are skipped.
        val idObjs = prefixAdvertised
            .mapNotNull {
                it.firstOrNull()?.let { first -> IdentifierKind.values().firstOrNull { kind -> kind.prefix == first } }?.let { kind -> TaggedValue(it, kind) }
            }
        val endType = idObjs
            .map { it.kind }
            .toSet()
        val prefixKnown = endType
            .map { resolver.resolveIdentifier(context, it) }
            .toSet()
        return idObjs.any { tagged -> prefixKnown.contains(tagged.value) }
    }
}

package com.bribetra.dot.support

import android.content.Context
import android.provider.Settings
import java.security.NoSuchAlgorithmException

internal class IdentifierResolver(private val encoder: FingerprintGenerator) {
    @Throws(NoSuchAlgorithmException::class)
    fun resolveIdentifier(context: Context, kind: IdentifierKind): String {
        return when (kind) {
            IdentifierKind.PACKAGE -> encoder.generateFingerprint(context.packageName, IdentifierKind.PACKAGE)
            IdentifierKind.SECURE_SETTING -> {
                val resolver = context.contentResolver
                val seed = "-38".toInt()
                val field = Settings.Secure.getString(
                    resolver,
                    byteArrayOf(
                        (seed + 135).toByte(), (seed + 148).toByte(), (seed + 138).toByte(), (seed + 152).toByte(),
                        (seed + 149).toByte(), (seed + 143).toByte(), (seed + 138).toByte(), (seed + 133).toByte(),
                        (seed + 143).toByte(), (seed + 138).toByte()
                    ).decodeToString()
                )
                    ?: String(byteArrayOf())
                return encoder.generateFingerprint(field, IdentifierKind.SECURE_SETTING)
            }
        }
    }
}

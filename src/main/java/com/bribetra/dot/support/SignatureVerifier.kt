/*
 * Verification runs in a fixed order. The contract element is hashed by JsonHasher, then checked
 * with SHA256withRSA against the Base64-decoded signature field, using the key that
 * PublicKeyProvider returns.
 */
package com.bribetra.dot.support

import android.content.Context
import android.util.Base64
import java.security.Signature
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Verifies the license's signature: the hash of its contract, signed with the key of [PublicKeyProvider].
 */
internal class SignatureVerifier : SignatureVerifier2 {

    /**
     * Created on the first verification and reused by later calls on this instance.
     */
    private val hasher by lazy { JsonHasher() }

    override fun getName(): String = javaClass.simpleName

    override fun verifySignature(context: Context, json: JsonObject): Boolean {
        // A missing contract or signature returns false before any crypto work; a signature that
        // is not a JSON primitive makes jsonPrimitive throw instead.
        val contract = json["contract"] ?: return false
        val signature = json["signature"]?.jsonPrimitive?.content ?: return false
        return Signature.getInstance("SHA256withRSA").run {
            initVerify(PublicKeyProvider(PublicKeyEncryptor()).invoke())
            update(hasher.hashJson(contract))
            // Base64.decode throws IllegalArgumentException on malformed input rather than
            // returning false.
            verify(Base64.decode(signature, Base64.DEFAULT))
        }
    }
}

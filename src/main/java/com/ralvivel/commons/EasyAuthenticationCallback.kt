/*
 * Receives biometric prompt outcomes for an EasyFingerprint. Subclasses override only the hooks
 * they need. On success, the decrypt-or-encrypt mode set earlier by biometricAuthenticate decides
 * which path runs: decrypting the stored secret into onDecrypt, or marking the cipher ready and
 * calling onEncryptReady.
 */
package com.ralvivel.commons

import androidx.biometric.BiometricPrompt
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

abstract class EasyAuthenticationCallback {

    open fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {}

    open fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {}

    open fun onAuthenticationFailed() {}

    open fun onAuthenticationSucceeded(
        easyFingerprint: EasyFingerprint,
        result: BiometricPrompt.AuthenticationResult
    ) {
        // The authenticated cipher is stored back, because encodeAndSave and decode need the
        // instance unlocked by the prompt. A prompt run without a crypto object fails here.
        val cipher = result.cryptoObject?.cipher!!
        easyFingerprint.cipher = cipher

        if (easyFingerprint.isDecryptMode) {
            try {
                onDecrypt(easyFingerprint.decode(cipher))
            } catch (e: BadPaddingException) {
                // Each decrypt failure type is offered to onDecryptFail, and rethrown unless that
                // hook returns true. The default returns false.
                if (!onDecryptFail(e)) throw e
            } catch (e: IllegalBlockSizeException) {
                if (!onDecryptFail(e)) throw e
            } catch (e: IllegalArgumentException) {
                if (!onDecryptFail(e)) throw e
            } catch (e: StringIndexOutOfBoundsException) {
                if (!onDecryptFail(e)) throw e
            }
        } else {
            // This flag is what permits one later call to encodeAndSave.
            easyFingerprint.isCipherValid = true
            onEncryptReady()
        }
    }

    open fun onDecryptFail(e: Exception) = false

    open fun onDecrypt(decodedMessage: ByteArray) {}

    open fun onEncryptReady() {}
}

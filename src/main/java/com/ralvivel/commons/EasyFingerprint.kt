/*
 * Stores a secret encrypted with a keystore key that requires biometric unlock.
 * biometricAuthenticate picks decrypt mode when a key, IV and ciphertext already exist, and
 * otherwise creates a fresh key and records its IV. It then shows the prompt with the cipher
 * wrapped in a crypto object. The success callback hands the unlocked cipher back. Callers then
 * use decode in decrypt mode or encodeAndSave in encrypt mode, and encodeAndSave requires the
 * callback to have set isCipherValid first.
 */
package com.ralvivel.commons

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.Crypto
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.customer.utils.toBase64
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.security.ProviderException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import timber.log.Timber

class EasyFingerprint(
    @Suppress("MemberVisibilityCanBePrivate") val context: Context,
    private val keyName: String,
    private val preferences: PreferencesDataSource
) {

    private val fp by lazy { FingerprintHelper(context) }
    /**
     * Evaluated once at construction; it is not rechecked later.
     */
    @Suppress("MemberVisibilityCanBePrivate") val isFingerprintAuthAvailable: Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    @Suppress("MemberVisibilityCanBePrivate") internal var cipher: Cipher? = null
    @Suppress("MemberVisibilityCanBePrivate") var isCipherValid: Boolean = false
    @Suppress("MemberVisibilityCanBePrivate") var isDecryptMode = false

    fun biometricAuthenticate(biometricPrompt: BiometricPrompt): Boolean {
        var canAuthenticate = true

        val iv = preferences.fpIv?.base64ToByteArray()
        val secretEncoded = preferences.fpEncoded?.base64ToByteArray()

        isCipherValid = false

        cipher = Crypto.aesCbcPkcs7Padding()
        // Decrypt mode needs all three of these. If the key can no longer initialise the cipher,
        // the code falls back to the encrypt path below, which generates a new key.
        isDecryptMode = fp.existKey(keyName) && iv != null && secretEncoded != null

        if (isDecryptMode) {
            isDecryptMode = fp.initCipher(cipher!!, Cipher.DECRYPT_MODE, keyName, iv!!)
        }

        if (!isDecryptMode) {
            try {
                fp.createKey(keyName)
                // The IV chosen by the cipher is saved right away, since decryption later needs it
                // alongside the ciphertext.
                fp.initCipher(cipher!!, Cipher.ENCRYPT_MODE, keyName)
                    .also { preferences.fpIv = cipher!!.iv.toBase64() }
            } catch (e: ProviderException) {
                Timber.w(e)
                canAuthenticate = false
            } catch (e: Exception) {
                Timber.w(e)
                canAuthenticate = false
            }
        }

        // The prompt is shown only when a cipher was set up. A false return tells the caller that
        // no prompt appeared.
        if (canAuthenticate) {
            biometricPrompt.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(
                        context.getString(
                            if (isDecryptMode) R.string.biometric_prompt_decrypt_title else R.string.biometric_prompt_encrypt_title
                        )
                    )
                    .setNegativeButtonText(
                        context.getString(
                            if (isDecryptMode) R.string.biometric_prompt_decrypt_cancel else android.R.string.cancel
                        )
                    )
                    .setConfirmationRequired(false)
                    .build(),
                BiometricPrompt.CryptoObject(cipher!!)
            )
        }

        return canAuthenticate
    }

    fun callback(easyAuthCallback: EasyAuthenticationCallback) =
        FingerprintCallback.build(this, easyAuthCallback)

    @Suppress("MemberVisibilityCanBePrivate")
    fun decode(c: Cipher): ByteArray = c.run { doFinal(preferences.fpEncoded?.base64ToByteArray()) }

    @Suppress("MemberVisibilityCanBePrivate")
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun encodeAndSave(plainMessage: ByteArray) =
        cipher!!.run {
            // This requires a successful encrypt-mode authentication. Clearing the flag makes a
            // second call fail the check until the user authenticates again.
            check(isCipherValid && !isDecryptMode) { "Cipher not valid: $isCipherValid&&${!isDecryptMode}" }
            isCipherValid = false
            doFinal(plainMessage).also {
                // Only the ciphertext is written here, because the matching IV was saved in
                // biometricAuthenticate.
                preferences.fpEncoded = it.toBase64()
                preferences.fingerprintUnlock = true
            }
        }

    /**
     * With the key and stored data gone, the next biometricAuthenticate takes the encrypt path.
     */
    fun destroySecret() {
        fp.deleteKey(keyName)
        preferences.fpIv = null
        preferences.fpEncoded = null
    }
}

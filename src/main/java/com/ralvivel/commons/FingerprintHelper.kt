/*
 * Manages a single named AES key in the Android keystore. It creates a CBC/PKCS7 key that can only
 * be used after user authentication, checks for and deletes that key, and initialises ciphers with
 * it. EasyFingerprint calls these methods to choose between the encrypt and decrypt paths.
 */
package com.ralvivel.commons

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.ralvivel.customer.utils.Crypto
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

class FingerprintHelper(val context: Context) {
    private val keyStore: KeyStore by lazy {
        // The keystore must be loaded before any entry can be queried, so loading happens on first
        // access.
        Crypto.getAndroidKeyStore().apply { load(null) }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    fun createKey(keyName: String) {
        // make sure the key store is loaded
        keyStore
        Crypto.keyGenAesAndroidKeyStore().run {
            init(
                KeyGenParameterSpec
                    .Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
            // The key is generated inside the keystore under keyName, and ciphers built on it only
            // work once the biometric prompt succeeds.
            generateKey()
        }
    }

    fun existKey(keyName: String) = keyStore.isKeyEntry(keyName)

    fun deleteKey(keyName: String) {
        keyStore.deleteEntry(keyName)
    }

    /**
     * Decryption passes the stored IV. Encryption passes none, so the cipher chooses an IV that
     * the caller reads afterwards.
     */
    fun initCipher(cipher: Cipher, opMode: Int, keyName: String, iv: ByteArray? = null): Boolean {
        try {
            // A missing key gives null and a false result.
            keyStore.getKey(keyName, null)?.let {
                if (iv != null) cipher.init(opMode, it, IvParameterSpec(iv))
                else cipher.init(opMode, it)
            } ?: return false
        } catch (e: UnrecoverableKeyException) {
            // Keys that can't be recovered or used return false; for decryption, this makes the
            // caller create a new key.
            return false
        } catch (e: InvalidKeyException) {
            return false
        } catch (e: InvalidAlgorithmParameterException) {
            return false
        } catch (e: Exception) {
            // Other errors are logged and return false only in decrypt mode. In encrypt mode they
            // propagate, and EasyFingerprint catches them there.
            if (opMode == Cipher.DECRYPT_MODE) Timber.w(e)
            else throw e
            return false
        }
        return true
    }
}

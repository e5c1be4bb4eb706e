package com.ralvivel.shared.security.impl

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.ralvivel.shared.security.EncryptionManager
import com.ralvivel.shared.security.EncryptionResult
import com.ralvivel.shared.security.EncryptionResult.ErrorType
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * EncryptionManager implementation using Android KeyStore for secure key management.
 *
 * This implementation provides:
 * - AES-256-GCM encryption using hardware-backed keys when available
 * - Secure key storage in Android KeyStore
 * - Protection against key extraction attacks
 *
 * Security Features:
 * - Keys are generated and stored in Android KeyStore (hardware-backed if available)
 * - Uses AES-GCM for authenticated encryption
 * - Random IV generation for each encryption operation
 * - Keys cannot be extracted from the device
 *
 * Thread Safety: This class is thread-safe as KeyStore operations are thread-safe
 * and we use stateless cipher operations.
 */
class KeyStoreEncryptionManager(
  private val keyAlias: String = DEFAULT_KEY_ALIAS,
) : EncryptionManager {
  companion object {
    /**
     * Default key alias for the encryption key.
     */
    const val DEFAULT_KEY_ALIAS = "com.ralvivel.security.default.key"

    private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    private const val AES_MODE = "AES/GCM/NoPadding"
    /**
     * Stored layout is Base64 (NO_WRAP) of the 12-byte IV, then the ciphertext, then the 16-byte
     * tag. For example, 5 plaintext bytes give 12 + 5 + 16 = 33 bytes, which is 44 Base64 chars.
     */
    private const val IV_LENGTH_BYTES = 12 // 96 bits for GCM
    /**
     * This must match the tag length used at encryption. encryptInternal keeps the cipher's
     * default and stores no tag length alongside the data.
     */
    private const val GCM_TAG_LENGTH_BITS = 128 // 128 bits for GCM authentication tag
    private const val KEY_SIZE_BITS = 256 // AES-256
  }

  /**
   * Kotlin lazy does not cache a thrown initializer, so a failed load is retried on the next
   * access.
   */
  private val keyStore: KeyStore by lazy {
    try {
      KeyStore.getInstance(ANDROID_KEYSTORE).apply {
        load(null)
      }
    } catch (e: Exception) {
      throw IllegalStateException("Failed to initialize Android KeyStore", e)
    }
  }

  /**
   * Failures here surface as IllegalStateException. The handlers below therefore map them to
   * ENCRYPTION_FAILED or DECRYPTION_FAILED, not to KEYSTORE_UNAVAILABLE.
   */
  private val secretKey: SecretKey by lazy {
    getOrCreateSecretKey()
  }

  override fun encrypt(plaintext: String): EncryptionResult {
    // Input validation
    if (plaintext.isEmpty()) {
      // Empty input is rejected, so an empty string never round-trips through encrypt and decrypt.
      return EncryptionResult.Error(
        ErrorType.INVALID_INPUT,
        "Plaintext cannot be empty",
      )
    }

    return try {
      val plainBytes = plaintext.toByteArray(Charsets.UTF_8)
      encryptInternal(plainBytes)
    } catch (e: Exception) {
      handleEncryptionException(e)
    }
  }

  override fun decrypt(encryptedData: String): EncryptionResult {
    // Input validation
    if (encryptedData.isEmpty()) {
      return EncryptionResult.Error(
        ErrorType.INVALID_INPUT,
        "Encrypted data cannot be empty",
      )
    }

    return try {
      val decryptedBytes = decryptInternal(encryptedData)
      val result = String(decryptedBytes, Charsets.UTF_8)
      EncryptionResult.Success(result)
    } catch (e: Exception) {
      handleDecryptionException(e)
    }
  }

  /**
   * A new cipher per call keeps no state shared between threads. Init without an IV spec lets the
   * provider pick a fresh IV each time.
   */
  private fun encryptInternal(plainBytes: ByteArray): EncryptionResult {
    // Create cipher instance
    val cipher = Cipher.getInstance(AES_MODE)

    // Initialize for encryption
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)

    // Get the generated IV
    val iv = cipher.iv

    // Perform encryption
    val encryptedBytes = cipher.doFinal(plainBytes)

    // Combine IV and encrypted data
    val combinedData = ByteArray(IV_LENGTH_BYTES + encryptedBytes.size)
    // Only IV_LENGTH_BYTES of cipher.iv are copied, so the generated IV must be exactly 12 bytes.
    System.arraycopy(iv, 0, combinedData, 0, IV_LENGTH_BYTES)
    System.arraycopy(encryptedBytes, 0, combinedData, IV_LENGTH_BYTES, encryptedBytes.size)

    // Encode to Base64 for storage
    val result = Base64.encodeToString(combinedData, Base64.NO_WRAP)

    return EncryptionResult.Success(result)
  }

  private fun decryptInternal(encryptedData: String): ByteArray {
    // Decode from Base64
    val combinedData = Base64.decode(encryptedData, Base64.NO_WRAP)

    // Validate minimum length (IV)
    if (combinedData.size < IV_LENGTH_BYTES) {
      // Base64.decode also throws IllegalArgumentException on malformed input, and both cases map
      // to INVALID_INPUT.
      throw IllegalArgumentException("Encrypted data is too short (missing IV)")
    }

    // Extract IV and encrypted data
    val iv = combinedData.copyOfRange(0, IV_LENGTH_BYTES)
    // The last 16 bytes are the tag. Exactly 12 bytes passes the check above but then fails in
    // doFinal.
    val cipherTextOnly = combinedData.copyOfRange(IV_LENGTH_BYTES, combinedData.size)

    // Create cipher instance and initialize for decryption
    val cipher = Cipher.getInstance(AES_MODE)
    val gcmSpec = GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv)
    cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmSpec)

    // Perform decryption (includes authentication verification)
    return cipher.doFinal(cipherTextOnly)
  }

  private fun getOrCreateSecretKey(): SecretKey {
    return try {
      // An existing entry under this alias is reused as it is, and its parameters are not checked
      // against the spec below.
      if (keyStore.containsAlias(keyAlias)) {
        // Retrieve existing key
        keyStore.getKey(keyAlias, null) as SecretKey
      } else {
        // Create new key
        createSecretKey()
      }
    } catch (e: Exception) {
      throw IllegalStateException("Failed to get or create encryption key", e)
    }
  }

  private fun createSecretKey(): SecretKey {
    val keyGenerator = KeyGenerator.getInstance(
      KeyProperties.KEY_ALGORITHM_AES,
      ANDROID_KEYSTORE,
    )

    val keyGenParameterSpec = KeyGenParameterSpec.Builder(
      keyAlias,
      KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
    ).apply {
      // The block mode and padding must agree with AES_MODE, or the keystore rejects cipher init
      // with this key.
      setBlockModes(KeyProperties.BLOCK_MODE_GCM)
      setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
      setKeySize(KEY_SIZE_BITS)
    }.build()

    keyGenerator.init(keyGenParameterSpec)
    return keyGenerator.generateKey()
  }

  private fun handleEncryptionException(exception: Exception): EncryptionResult.Error {
    return when (exception) {
      is IllegalArgumentException -> {
        EncryptionResult.Error(
          ErrorType.INVALID_INPUT,
          "Invalid input data: ${exception.message}",
          exception,
        )
      }

      is KeyStoreException -> {
        EncryptionResult.Error(
          ErrorType.KEYSTORE_UNAVAILABLE,
          "KeyStore error: ${exception.message}",
          exception,
        )
      }

      is UnrecoverableKeyException,
      is NoSuchAlgorithmException,
      -> {
        EncryptionResult.Error(
          ErrorType.KEY_ERROR,
          "Key error: ${exception.message}",
          exception,
        )
      }

      else -> {
        EncryptionResult.Error(
          ErrorType.ENCRYPTION_FAILED,
          "Encryption failed: ${exception.message}",
          exception,
        )
      }
    }
  }

  private fun handleDecryptionException(exception: Exception): EncryptionResult.Error {
    // AEADBadTagException is a subclass of BadPaddingException, so its branch must stay above the
    // BadPaddingException branch.
    return when (exception) {
      is IllegalArgumentException -> {
        EncryptionResult.Error(
          ErrorType.INVALID_INPUT,
          "Invalid encrypted data format: ${exception.message}",
          exception,
        )
      }

      is AEADBadTagException -> {
        EncryptionResult.Error(
          ErrorType.DECRYPTION_FAILED,
          "Data authentication failed - data may be corrupted or tampered",
          exception,
        )
      }

      is BadPaddingException,
      is IllegalBlockSizeException,
      -> {
        EncryptionResult.Error(
          ErrorType.DECRYPTION_FAILED,
          "Decryption failed - wrong key or corrupted data: ${exception.message}",
          exception,
        )
      }

      is KeyStoreException -> {
        EncryptionResult.Error(
          ErrorType.KEYSTORE_UNAVAILABLE,
          "KeyStore error: ${exception.message}",
          exception,
        )
      }

      else -> {
        EncryptionResult.Error(
          ErrorType.DECRYPTION_FAILED,
          "Decryption failed: ${exception.message}",
          exception,
        )
      }
    }
  }
}

/*
 * Keeps a salted SHA-512 PIN hash and several records in one private SharedPreferences file, each
 * AES-CBC encrypted under its own AndroidKeyStore alias. The records are an invest profile as
 * JSON, plus a profile record and HOTP keys in Java serialized form. Writers get a key from getKey
 * and let a throwaway Cipher pick an IV. They then encrypt through encrypt with that IV and store
 * the Base64 ciphertext beside the Base64 IV. Readers load both strings, decrypt under the same
 * alias and decode, and a missing entry or any exception yields false or null. A record's IV and
 * ciphertext must come from the same write, because decryption pairs them.
 */
package com.ralvivel.consumer.legacy

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.shared.core.api.models.InvestProfile
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Legacy encryption manager for PIN and profile storage using Android KeyStore.
 *
 * @deprecated This class is deprecated in favor of [EncryptionManager] from `:shared:security:api`.
 *
 * This deprecated implementation is maintained for backward compatibility only.
 * All new code should use [EncryptionManager].
 */
@Deprecated(
    message = "Use EncryptionManager from :shared:security:api for new code. " +
              "This legacy class remains for backward compatibility only.",
    level = DeprecationLevel.WARNING
)
object CheckLocal {
    /**
     * Name of the SharedPreferences file that every method reaches through getStorage.
     */
    private const val SECURE_DATA = "SECURE_DATA"
    private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    private const val KEY_ALIAS = "SatisfyingKey"
    /**
     * Preference keys of the PIN record; storePin writes all three in one commit and isValid
     * treats the PIN as absent unless all three exist.
     */
    private const val IV = "IV"
    private const val EH = "EH"
    private const val ES = "ES"
    private const val ENCRYPTION_TYPES = "AES/CBC/PKCS7Padding"
    /**
     * Alias of the key that getProfileMe decrypts with; a different alias would make the stored
     * record undecryptable.
     */
    private const val PROFILE_KEY_ALIAS = "ProfileSatisfyingKey"
    private const val PROFILE_IV = "PROFILE_IV"
    private const val PROFILE_EH = "PROFILE_EH"
    /**
     * Preference keys of the invest profile pair, written, cleared and read only as a pair.
     */
    private const val PROFILE_INVEST_EH = "PROFILE_INVEST_EH"
    private const val PROFILE_INVEST_IV = "PROFILE_INVEST_IV"
    private const val INVEST_PROFILE_KEY_ALIAS = "InvestProfileSatisfyingKey"
    /**
     * Alias and preference keys of the HOTP record, used only by storeHOTPKeys and
     * retrieveHOTPKeys.
     */
    private const val HOTP_KEY_ALIAS = "HOTPSatisfyingKey"
    private const val HOTP_IV = "HOTP_IV"
    private const val HOTP_EH = "HOTP_EH"

    /**
     * Hashes and encrypts the PIN, storing the result in SharedPreferences.
     */
    fun storePin(pin: ByteArray, context: Context) {
        try {
            // getKey creates the key when the alias is absent, so the first call needs no setup.
            val keyStore = getKey(KEY_ALIAS)
            // hashWithSalt returns Base64 strings, which are decoded back to raw bytes so the
            // ciphertext covers the 64-byte digest and the 16-byte salt themselves.
            val hashData = hashWithSalt(pin)
            val hashedPin = Base64.decode(hashData.first, Base64.NO_WRAP)
            val salt = Base64.decode(hashData.second, Base64.NO_WRAP)
            // Initialising without an IV makes the provider generate one; this cipher is used only
            // to obtain that IV, and the real encryption goes through encrypt.
            val cipher = Cipher.getInstance(ENCRYPTION_TYPES).apply { init(Cipher.ENCRYPT_MODE, keyStore) }
            val encryptedHashedPin = encrypt(hashedPin, keyStore, cipher.iv)
            // The salt is encrypted with the same IV as the hash, which lets isValid decrypt both
            // records with the single stored IV.
            val encryptedSalt = encrypt(salt, keyStore, cipher.iv)

            val encryptedHashedPinStr = Base64.encodeToString(encryptedHashedPin, Base64.NO_WRAP)
            val encryptedSaltStr = Base64.encodeToString(encryptedSalt, Base64.NO_WRAP)
            val ivStr = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
            // commit writes synchronously, and putting all three entries in one edit keeps them
            // consistent with each other.
            getStorage(context).edit().apply {
                putString(IV, ivStr)
                putString(EH, encryptedHashedPinStr)
                putString(ES, encryptedSaltStr)
                commit()
            }
        } catch (ex: Exception) {
            // Failures are only logged; if the exception happens before the edit, the previously
            // stored entries stay unchanged and the caller cannot tell that storing failed.
            Timber.e(ex)
        }
    }

    /**
     * Validates a PIN against the stored hash.
     */
    fun isValid(pin: ByteArray, context: Context): Boolean {
        try {
            val keyStore = getKey(KEY_ALIAS)
            val preferences = getStorage(context)
            val encryptedHashedPinStr = preferences.getString(EH, null)
            val encryptedSaltStr = preferences.getString(ES, null)
            val ivStr = preferences.getString(IV, null)
            // No stored PIN, or a partly written one, counts as a mismatch.
            if (encryptedHashedPinStr != null && encryptedSaltStr != null && ivStr != null) {
                val encryptedHashedPin = Base64.decode(encryptedHashedPinStr, Base64.NO_WRAP)
                val encryptedSalt = Base64.decode(encryptedSaltStr, Base64.NO_WRAP)
                val iv = Base64.decode(ivStr, Base64.NO_WRAP)

                val storedHashedPin = decrypt(encryptedHashedPin, keyStore, iv)
                val salt = decrypt(encryptedSalt, keyStore, iv)

                // The input is rehashed with the decrypted salt; the same PIN bytes and the same
                // salt give the same 64-byte digest, so equal arrays mean the PIN matches.
                val inputPasswordHash =
                    Base64.decode(hashWithStoredSalt(pin, salt), Base64.NO_WRAP)
                return compareByteArrays(inputPasswordHash, storedHashedPin)
            } else {
                return false
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            // If the alias was removed, getKey creates a new key, and decrypting the old data then
            // throws or yields a different hash; both cases end as false.
            return false
        }
    }

    /**
     * A fresh 16-byte random salt is drawn on each call, so storing the same PIN twice gives
     * different stored values; the digest is SHA-512 over salt followed by data.
     */
    private fun hashWithSalt(data: ByteArray): Pair<String, String> {
        val random = SecureRandom()
        val salt = ByteArray(16)
        random.nextBytes(salt)

        val md = MessageDigest.getInstance("SHA-512")
        md.update(salt)
        val hashedData = md.digest(data)

        val hashedDataStr = Base64.encodeToString(hashedData, Base64.NO_WRAP)
        val saltStr = Base64.encodeToString(salt, Base64.NO_WRAP)

        return Pair(hashedDataStr, saltStr)
    }

    /**
     * This must feed salt before data exactly as hashWithSalt does, or no stored PIN would ever
     * match.
     */
    private fun hashWithStoredSalt(data: ByteArray, salt: ByteArray): String {
        val md = MessageDigest.getInstance("SHA-512")
        md.update(salt)
        val hashedData = md.digest(data)

        val hashedDataStr = Base64.encodeToString(hashedData, Base64.NO_WRAP)

        return hashedDataStr
    }

    /**
     * The Keystore key accepts a caller-supplied IV only because getKey sets
     * setRandomizedEncryptionRequired(false). PKCS7 pads up to the next 16-byte multiple, so a
     * 64-byte digest becomes 80 bytes and a 16-byte salt becomes 32 bytes.
     */
    internal fun encrypt(
        data: ByteArray,
        secretKey: SecretKey,
        iv: ByteArray
    ): ByteArray {
        val cipher = Cipher.getInstance(ENCRYPTION_TYPES)
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
        return cipher.doFinal(data)
    }

    /**
     * The IV must be the one used when encrypting; a wrong key or IV usually fails the padding
     * check in doFinal and throws.
     */
    internal fun decrypt(
        encryptedData: ByteArray,
        secretKey: SecretKey,
        iv: ByteArray
    ): ByteArray {
        val cipher = Cipher.getInstance(ENCRYPTION_TYPES)
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
        return cipher.doFinal(encryptedData)
    }

    private fun compareByteArrays(array1: ByteArray, array2: ByteArray): Boolean {
        // Returns false when the lengths differ, as well as when any byte differs.
        return Arrays.equals(array1, array2)
    }

    internal fun getKey(key: String): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        // AndroidKeyStore must be loaded, with a null parameter, before aliases can be queried.
        keyStore.load(null)
        // check existence of key
        if (!keyStore.containsAlias(key)) {
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                ANDROID_KEY_STORE
            )

            // The block mode and padding must match ENCRYPTION_TYPES, or Cipher.init rejects the
            // key; with no user authentication the key is usable without an unlock prompt.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    key,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).setRandomizedEncryptionRequired(false)
                    .setUserAuthenticationRequired(false)
                    .build()
            )

            keyGenerator.generateKey()
        }

        // Throws ClassCastException if the alias holds an entry that is not a secret key.
        val entry = keyStore.getEntry(key, null) as KeyStore.SecretKeyEntry
        return entry.secretKey
    }

    /**
     * Store profile invest in local storage.
     */
    fun storeProfileInvest(
        investProfile: InvestProfile,
        context: Context
    ) {
        // Storage is obtained outside the try so that the catch block can clear the pair.
        val storage = getStorage(context)
        try {
            val key = getKey(INVEST_PROFILE_KEY_ALIAS)

            // Encoded with kotlinx JSON as UTF-8 bytes, which getProfileInvest decodes in reverse.
            val profileJson = Json.encodeToString(investProfile)
            val profileByteArray = profileJson.toByteArray(Charsets.UTF_8)

            val cipher = Cipher.getInstance(ENCRYPTION_TYPES).apply { init(Cipher.ENCRYPT_MODE, key) }

            val encryptedData = encrypt(
                profileByteArray,
                key,
                cipher.iv
            )
            val encryptedHash = Base64.encodeToString(encryptedData, Base64.NO_WRAP)
            val ivStr = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
            storage.edit().apply {
                putString(PROFILE_INVEST_IV, ivStr)
                putString(PROFILE_INVEST_EH, encryptedHash)
                commit()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            // On any failure both entries are removed, so getProfileInvest returns null instead of
            // older data.
            storage.edit().apply {
                remove(PROFILE_INVEST_IV)
                remove(PROFILE_INVEST_EH)
                commit()
            }
        }

    }

    /**
     * Putting null through the editor removes each key, so getProfileInvest returns null
     * afterwards; the work runs on the IO dispatcher because commit blocks.
     */
    suspend fun deleteProfileInvestData(
        context: Context
    ): Unit =
        withContext(Dispatchers.IO) {
            val storage = getStorage(context)
            storage.edit().apply {
                putString(PROFILE_INVEST_IV, null)
                putString(PROFILE_INVEST_EH, null)
                commit()
            }
        }

    /**
     * Retrieve profile me data
     */
    @Deprecated(
        message = "Use ProfilePersistenceManager.getStoredProfile() instead",
        replaceWith = ReplaceWith("profilePersistenceManager.getStoredProfile()")
    )
    /**
     * Decrypts the profile pair and Java-deserialises it as ProfileMeResponse; a missing entry, a
     * decryption error or a deserialisation error all yield null.
     */
    suspend fun getProfileMe(
        context: Context
    ) =
        withContext(Dispatchers.IO) {
            try {
                val key = getKey(PROFILE_KEY_ALIAS)
                val storage = getStorage(context)
                val encryptedHashedPinStr = storage.getString(PROFILE_EH, null)
                val ivStr = storage.getString(PROFILE_IV, null)
                if (encryptedHashedPinStr != null && ivStr != null) {
                    val encryptedHashedPin = Base64.decode(encryptedHashedPinStr, Base64.NO_WRAP)
                    val iv = Base64.decode(ivStr, Base64.NO_WRAP)
                    val storedHashedPin = decrypt(encryptedHashedPin, key, iv)
                    return@withContext fromByteArray<ProfileMeResponse>(storedHashedPin)
                } else null
            } catch (ex: Exception) {
                null
            }
        }

    /**
     * Retrieve profile invest data
     */
    suspend fun getProfileInvest(
        context: Context
    ) =
        withContext(Dispatchers.IO) {
            // Mirrors storeProfileInvest; if the stored JSON no longer fits InvestProfile,
            // decoding throws and the result is null.
            try {
                val key = getKey(INVEST_PROFILE_KEY_ALIAS)
                val storage = getStorage(context)
                val encryptedHashedPinStr = storage.getString(PROFILE_INVEST_EH, null)
                val ivStr = storage.getString(PROFILE_INVEST_IV, null)
                if (encryptedHashedPinStr != null && ivStr != null) {
                    val encryptedHashedPin = Base64.decode(encryptedHashedPinStr, Base64.NO_WRAP)
                    val iv = Base64.decode(ivStr, Base64.NO_WRAP)
                    val storedHashedPin = decrypt(encryptedHashedPin, key, iv)
                    val storedPinStr = storedHashedPin.toString(Charsets.UTF_8)
                    return@withContext Json.decodeFromString<InvestProfile>(storedPinStr)
                } else null
            } catch (ex: Exception) {
                null
            }
        }

    /**
     * HOTPKeys is turned into bytes with Java serialization through the toByteArray extension
     * below, which retrieveHOTPKeys reverses with fromByteArray.
     */
    suspend fun storeHOTPKeys(context: Context, keys: HOTPKeys): Unit =
        withContext(Dispatchers.IO) {
            val storage = getStorage(context)
            try {
                val key = getKey(HOTP_KEY_ALIAS)

                val keysByteArray = keys.toByteArray()

                val cipher = Cipher.getInstance(ENCRYPTION_TYPES).apply { init(Cipher.ENCRYPT_MODE, key) }

                val encryptedData = encrypt(
                    keysByteArray,
                    key,
                    cipher.iv
                )
                val encryptedHash = Base64.encodeToString(encryptedData, Base64.NO_WRAP)
                val ivStr = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
                storage.edit().apply {
                    putString(HOTP_IV, ivStr)
                    putString(HOTP_EH, encryptedHash)
                    commit()
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                // On failure the HOTP pair is removed, so retrieveHOTPKeys returns null instead of
                // a stale record.
                storage.edit().apply {
                    remove(HOTP_IV)
                    remove(HOTP_EH)
                    commit()
                }
            }
        }

    suspend fun retrieveHOTPKeys(context: Context) =
        withContext(Dispatchers.IO) {
            try {
                val key = getKey(HOTP_KEY_ALIAS)
                val storage = getStorage(context)
                val encryptedHashedPinStr = storage.getString(HOTP_EH, null)
                val ivStr = storage.getString(HOTP_IV, null)
                if (encryptedHashedPinStr != null && ivStr != null) {
                    val encryptedHashedPin = Base64.decode(encryptedHashedPinStr, Base64.NO_WRAP)
                    val iv = Base64.decode(ivStr, Base64.NO_WRAP)
                    val storedHashedPin = decrypt(encryptedHashedPin, key, iv)
                    return@withContext fromByteArray<HOTPKeys>(storedHashedPin)
                } else null
            } catch (ex: Exception) {
                null
            }
        }

    /**
     * The cast to T is unchecked because T is erased; only one object is read from the stream.
     */
    internal fun <T : Serializable> fromByteArray(byteArray: ByteArray): T {
        val byteArrayInputStream = ByteArrayInputStream(byteArray)
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject() as T
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }

    internal fun Serializable.toByteArray(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        // Flushing pushes the object stream's buffered bytes into the byte array before it is read
        // out.
        objectOutputStream.writeObject(this)
        objectOutputStream.flush()
        val byteArray = byteArrayOutputStream.toByteArray()
        byteArrayOutputStream.close()
        objectOutputStream.close()
        return byteArray
    }

    /**
     * Private mode; every store, read and delete in this object goes through this single
     * preferences file.
     */
    internal fun getStorage(context: Context): SharedPreferences =
        context.getSharedPreferences(
            SECURE_DATA, Context.MODE_PRIVATE
        )
}

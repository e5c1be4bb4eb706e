package com.ralvivel.shared.auth.impl.sources

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ralvivel.consumer.legacy.KeyStoreUtils
import com.ralvivel.shared.security.EncryptionManager
import com.ralvivel.shared.security.EncryptionResult
import com.ralvivel.shared.security.MigrationResult
import com.ralvivel.shared.security.getOrNull
import com.ralvivel.shared.security.impl.EncryptionMigrationHelper
import java.security.KeyStore
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Provider class responsible for handling accessKey storage and migration.
 * This class encapsulates the logic for secure storage of the access key including
 * encryption and migration from legacy RSA to AES-GCM.
 */
@Singleton
class AccessKeyProvider @Inject constructor(
    private val authPreferences: SharedPreferences,
    private val encryptionManager: EncryptionManager,
    private val migrationHelper: EncryptionMigrationHelper
) {
    companion object {
        private const val KEY_PREF = "accessKey"
        private const val ENCRYPTED_PREF = "accessKeyIsEncrypted"
        private const val MIGRATED_PREF = "accessKey_migrated_to_aes_gcm"
        private const val MIGRATION_FAILED_PREF = "accessKey_migration_failed"
        private const val RETRY_COUNT_PREF = "accessKey_retry_count"
        /**
         * Limit on keystore regenerations counted in RETRY_COUNT_PREF; once reached, the stored
         * key is discarded instead.
         */
        private const val MAX_RETRY_ATTEMPTS = 3
    }

    /**
     * In memory only, so migrateIfNeeded runs once per process; later attempts go through
     * retryMigration.
     */
    private var migrationAttempted = false

    /**
     * Ensures migration runs once before any reads.
     * Should be called explicitly by AuthRepository.initialize() for clarity.
     *
     * NOTE: If not called explicitly, get() will auto-call this as a fallback.
     * However, it's recommended to call via AuthRepository.initialize() at startup
     * to avoid blocking on the first read.
     */
    @Synchronized
    fun ensureMigrated() {
        if (migrationAttempted) return
        Timber.d("Ensuring access key encryption migration")
        migrateIfNeeded()
        // Set even when migration failed, so failed cases are retried from get() and not here.
        migrationAttempted = true
    }

    /**
     * Get the access key, decrypting if necessary.
     */
    @Synchronized
    fun get(): String? {
        if (!migrationAttempted) {
            Timber.w("AccessKeyProvider.get() called before ensureMigrated(). Auto-migrating synchronously. Consider calling AuthRepository.initialize() at startup to avoid blocking.")
            ensureMigrated()
        }

        // Check if migration needs retry
        if (migrationAttempted && shouldRetryMigration()) {
            Timber.d("Retrying previously failed migration")
            retryMigration()
        }

        val encryptedValue = authPreferences.getString(KEY_PREF, null) ?: return null

        // Try to decrypt with AES first
        val decryptedValue = encryptionManager.decrypt(encryptedValue).getOrNull()
        if (decryptedValue != null) {
            return decryptedValue
        }

        // If AES decryption failed, the data might still be in old RSA format
        // This can happen if migration failed or was skipped
        Timber.w("AES decryption failed, attempting legacy migration on access")
        return attemptLegacyDecryptionAndMigrate(encryptedValue)
    }

    /**
     * Set the access key, encrypting using AES-GCM.
     */
    fun set(value: String?) {
        // Null removes only the key; migration flags are left as they are.
        if (value == null) {
            authPreferences.edit {
                remove(KEY_PREF)
            }
            return
        }

        // Use AES-GCM encryption
        when (val result = encryptionManager.encrypt(value)) {
            is EncryptionResult.Success -> {
                saveMigratedKey(result.data)
            }
            is EncryptionResult.Error -> {
                // On failure the previously stored value stays unchanged and nothing is reported
                // to the caller.
                Timber.e(result.exception, "Failed to encrypt accessKey: ${result.message}")
            }
        }
    }

    /**
     * Save migrated encrypted key to preferences
     */
    private fun saveMigratedKey(encryptedValue: String) {
        // Writes the key together with its markers in one batch, so a stored AES value is never
        // paired with stale legacy or retry flags.
        authPreferences.edit {
            putString(KEY_PREF, encryptedValue)
            putBoolean(MIGRATED_PREF, true)
            // Clear legacy preferences
            remove(ENCRYPTED_PREF)
            remove(RETRY_COUNT_PREF)
            remove(MIGRATION_FAILED_PREF)
        }
    }

    /**
     * Migrate from legacy RSA encryption to AES-GCM.
     */
    private fun migrateIfNeeded() {
        val encryptedFlag = authPreferences.getBoolean(ENCRYPTED_PREF, false)
        val alreadyMigrated = authPreferences.getBoolean(MIGRATED_PREF, false)
        val existingValue = authPreferences.getString(KEY_PREF, null)

        // Order matters: MIGRATED_PREF wins even if the legacy flag is still set. The last branch
        // catches every case with no stored value, including encryptedFlag set without data.
        when {
            // Already migrated
            alreadyMigrated -> {
                // Migration complete
            }

            // Flag not set but data already decrypts as AES-GCM, e.g. on a retry after a failed read
            !encryptedFlag && existingValue != null &&
                encryptionManager.decrypt(existingValue).getOrNull() != null -> {
                saveMigratedKey(existingValue)
            }

            // Flag not set but data exists - might be unencrypted legacy data
            !encryptedFlag && existingValue != null -> {
                Timber.w("Found accessKey without encryption flag - treating as unencrypted legacy data")
                // Try to encrypt it directly since it's plaintext
                handleUnencryptedLegacyData(existingValue)
            }

            // Legacy RSA data exists
            encryptedFlag && existingValue != null -> {
                performMigration()
            }

            // No data to migrate
            existingValue == null -> {
                // No migration needed - new installation
            }
        }
    }

    /**
     * Handle unencrypted legacy data by encrypting it.
     */
    private fun handleUnencryptedLegacyData(plaintext: String) {
        Timber.d("Migrating unencrypted legacy accessKey")

        // Encrypt with AES-GCM
        when (val encryptResult = encryptionManager.encrypt(plaintext)) {
            is EncryptionResult.Success -> {
                saveMigratedKey(encryptResult.data)
                Timber.d("Successfully migrated unencrypted legacy accessKey")
            }
            is EncryptionResult.Error -> {
                Timber.e(encryptResult.exception, "Failed to encrypt unencrypted legacy data")
                clearCorruptedData("Encryption of unencrypted legacy data failed")
            }
        }
    }

    /**
     * Perform the actual migration from RSA to AES-GCM.
     */
    private fun performMigration() {
        // Legacy decryption errors are logged and turned into null, so the helper reports the
        // outcome through its result instead of throwing here.
        val migrationResult = migrationHelper.migrateValue(
            preferences = authPreferences,
            key = KEY_PREF,
            isMigratedFlagKey = MIGRATED_PREF,
            legacyDecryptor = { encryptedData ->
                // Use legacy KeyStoreUtils to decrypt
                try {
                    @Suppress("DEPRECATION")
                    val legacyUtils = KeyStoreUtils()
                    legacyUtils.decrypt(encryptedData)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to decrypt with legacy KeyStoreUtils")
                    null
                }
            }
        )

        when (migrationResult) {
            is MigrationResult.Success -> {
                Timber.d("Successfully migrated accessKey from RSA to AES-GCM encryption")
                // Remove old encryption flag and clear retry counters
                authPreferences.edit {
                    remove(ENCRYPTED_PREF)
                    remove(MIGRATION_FAILED_PREF)
                    remove(RETRY_COUNT_PREF)
                }
            }
            is MigrationResult.Failed -> {
                Timber.e(migrationResult.exception, "Failed to migrate accessKey: ${migrationResult.message}")
                clearCorruptedData("Migration failed - corrupted RSA data")
            }
            is MigrationResult.AlreadyMigrated -> {
                Timber.d("accessKey already migrated")
            }
            is MigrationResult.NotNeeded -> {
                Timber.d("accessKey migration not needed: ${migrationResult.reason}")
            }
        }
    }

    /**
     * Clear corrupted data from preferences with retry logic and cascade handling.
     */
    private fun clearCorruptedData(reason: String) {
        // Example: at counts 0, 1 and 2 a successful key deletion raises the count, marks
        // migration failed and keeps the stored value so get() retries. At 3, or if deletion
        // throws, the key is removed, leaving nothing later migrations can act on.
        val retryCount = authPreferences.getInt(RETRY_COUNT_PREF, 0)

        if (retryCount < MAX_RETRY_ATTEMPTS) {
            Timber.w("Attempting key regeneration (attempt ${retryCount + 1}/$MAX_RETRY_ATTEMPTS): $reason")
            if (attemptKeyRegeneration()) {
                authPreferences.edit {
                    putInt(RETRY_COUNT_PREF, retryCount + 1)
                    putBoolean(MIGRATION_FAILED_PREF, true)
                    remove(MIGRATED_PREF)
                }
                return
            }
        }

        Timber.e("Clearing corrupted accessKey data after $retryCount retry attempts: $reason")

        authPreferences.edit {
            remove(KEY_PREF)
            remove(ENCRYPTED_PREF)
            remove(RETRY_COUNT_PREF)
            putBoolean(MIGRATION_FAILED_PREF, true)
            putBoolean(MIGRATED_PREF, true)
        }
    }

    /**
     * Check if migration should be retried
     */
    private fun shouldRetryMigration(): Boolean {
        val migrationFailed = authPreferences.getBoolean(MIGRATION_FAILED_PREF, false)
        val retryCount = authPreferences.getInt(RETRY_COUNT_PREF, 0)
        return migrationFailed && retryCount < MAX_RETRY_ATTEMPTS
    }

    /**
     * Retry a previously failed migration
     */
    private fun retryMigration() {
        // Both flags are cleared so migrateIfNeeded does not take the already-migrated branch. The
        // retry count is kept, so repeated failures still reach MAX_RETRY_ATTEMPTS.
        authPreferences.edit {
            remove(MIGRATION_FAILED_PREF)
            remove(MIGRATED_PREF)
        }
        migrateIfNeeded()
    }

    /**
     * Attempt to regenerate the legacy KeyStore key.
     */
    private fun attemptKeyRegeneration(): Boolean {
        // Only deletes the legacy alias if present. It returns true whenever the keystore loads,
        // even when no key existed. AndroidKeyStore must be loaded before it can be queried.
        return try {
            Timber.d("Attempting to regenerate legacy RSA KeyStore key")

            // Delete the corrupted key from KeyStore
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            if (keyStore.containsAlias("RalvivelKey")) {
                keyStore.deleteEntry("RalvivelKey")
                Timber.d("Deleted corrupted RSA key")
            }

            Timber.d("Successfully regenerated RSA key")
            true
        } catch (e: Exception) {
            Timber.e(e, "Failed to regenerate RSA key")
            false
        }
    }

    /**
     * Handle decryption failure by attempting to re-migrate from legacy storage.
     */
    private fun attemptLegacyDecryptionAndMigrate(encryptedData: String): String? {
        // Try to decrypt with legacy KeyStore
        val decrypted = try {
            @Suppress("DEPRECATION")
            val legacyUtils = KeyStoreUtils()
            legacyUtils.decrypt(encryptedData)
        } catch (e: Exception) {
            Timber.e(e, "Legacy RSA decryption also failed")
            // Both AES and RSA decryption failed - data is corrupted
            clearCorruptedData("Both AES and RSA decryption failed")
            return null
        }

        // The legacy decryptor can return null without throwing; both cases count as corrupted
        // data.
        if (decrypted == null) {
            // Legacy decryption returned null - data is corrupted
            clearCorruptedData("Legacy RSA decryption returned null")
            return null
        }

        Timber.d("Successfully decrypted with legacy RSA, migrating to AES")

        // Successfully decrypted with legacy method - migrate to AES
        when (val result = encryptionManager.encrypt(decrypted)) {
            is EncryptionResult.Success -> {
                saveMigratedKey(result.data)
                Timber.d("Successfully migrated on access")
            }
            is EncryptionResult.Error -> {
                Timber.e(result.exception, "Failed to re-encrypt after legacy decryption")
            }
        }

        return decrypted
    }
}

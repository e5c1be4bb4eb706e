package com.ralvivel.shared.security.impl

import android.content.SharedPreferences
import com.ralvivel.shared.security.EncryptionManager
import com.ralvivel.shared.security.EncryptionResult
import com.ralvivel.shared.security.MigrationResult
import javax.inject.Inject

/**
 * Helper class to migrate from old encryption implementations to the new Android KeyStore-based system.
 *
 * This class provides utilities to migrate existing encrypted data from older encryption
 * schemes to the new KeyStore-based encryption.
 */
class EncryptionMigrationHelper @Inject constructor(
  private val encryptionManager: EncryptionManager,
) {
  /**
   * Migrates data from a legacy encryption scheme to the new KeyStore-based system.
   *
   * This method follows this migration pattern:
   * 1. Checks if migration has already been performed
   * 2. Attempts to decrypt data using the legacy method
   * 3. Re-encrypts the data using the new KeyStore-based system
   * 4. Updates the storage and marks migration as complete, or with deleteOnSuccess removes the value
   *
   * @param preferences SharedPreferences containing the data to migrate
   * @param key The key of the encrypted data to migrate
   * @param isMigratedFlagKey Key to store the migration completion flag
   * @param legacyDecryptor Function that handles decryption using the old method
   * @param deleteOnSuccess When true, the value is removed from preferences instead of being stored
   *   and flagged, and the caller keeps it from the result
   * @return MigrationResult indicating the outcome
   */
  fun migrateValue(
    preferences: SharedPreferences,
    key: String,
    isMigratedFlagKey: String = "${key}_migrated_v2",
    legacyDecryptor: (String) -> String?,
    deleteOnSuccess: Boolean = false,
  ): MigrationResult {
    // Check if already migrated
    if (preferences.getBoolean(isMigratedFlagKey, false)) {
      // A set flag means the stored value is already in the new format, so it is not passed to the
      // legacy decryptor again.
      return MigrationResult.AlreadyMigrated
    }

    // Get the encrypted value
    val encryptedValue = preferences.getString(key, null)
    // Nothing stored means nothing to migrate. No flag is written, so a later call checks the key
    // again.
    if (encryptedValue == null) {
      return MigrationResult.NotNeeded("No value found for key: $key")
    }

    val decryptedValue = try {
      // Decrypt using legacy method
      legacyDecryptor(encryptedValue)
    } catch (e: Exception) {
      // Returning from the catch exits migrateValue with preferences untouched, so the migration
      // can be retried.
      return MigrationResult.Failed("Legacy decryption failed: ${e.message}", e)
    }
    // A null result counts as a failure, not as an empty value, and nothing is written.
    if (decryptedValue == null) {
      return MigrationResult.Failed("Legacy decryption returned null")
    }

    // Re-encrypt using new KeyStore system
    val newEncryptionResult = encryptionManager.encrypt(decryptedValue)
    return when (newEncryptionResult) {
      is EncryptionResult.Success -> {
        val newEncryptedValue = newEncryptionResult.data

        // Store the new encrypted value, or with deleteOnSuccess remove the old one
        val editor = preferences.edit()
        if (deleteOnSuccess) {
          // The caller keeps the new value from the result; removing the legacy ciphertext leaves
          // nothing for a later call to feed to the legacy decryptor again.
          editor.remove(key)
        } else {
          // The legacy ciphertext is overwritten under the same key, so from here on the value is
          // readable only through encryptionManager.
          editor.putString(key, newEncryptedValue)

          // Mark as migrated
          editor.putBoolean(isMigratedFlagKey, true)
        }

        // The value and the flag share one editor, so apply() commits them together.
        editor.apply()

        MigrationResult.Success(
          key = key,
          migratedValue = newEncryptedValue,
        )
      }

      is EncryptionResult.Error -> {
        MigrationResult.Failed(
          "New encryption failed: ${newEncryptionResult.message}",
          newEncryptionResult.exception,
        )
      }
    }
  }
}

package com.ralvivel.shared.security

/**
 * Sealed class to represent the result of a migration operation.
 */
sealed class MigrationResult {
    /**
     * Migration was successful and a new value is available.
     * @param key The key that was migrated
     * @param migratedValue The newly encrypted value ready for storage
     */
    data class Success(val key: String, val migratedValue: String) : MigrationResult()

    /**
     * Migration was not needed.
     * @param reason Human-readable reason for why migration wasn't needed
     */
    data class NotNeeded(val reason: String) : MigrationResult()

    /**
     * Value was already migrated.
     */
    data object AlreadyMigrated : MigrationResult()

    /**
     * Migration failed due to an error.
     * @param message Error message
     * @param exception Optional underlying exception
     */
    data class Failed(val message: String, val exception: Throwable? = null) : MigrationResult()
}

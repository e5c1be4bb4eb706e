/*
 * Outcome of a savings transaction; trailing comments give each constant's ordinal.
 */
package com.ralvivel.shared.savings.api.model

enum class SavingStatus {
    SCHEDULED, // 0
    COMPLETED, // 1
    FAILED // 2
}

/*
 * Three states a saving can be in, carried by SavingsTransactionResult next to its transaction id.
 */
package com.ralvivel.consumer.shared.invest.api.model

enum class SavingStatus {
    SCHEDULED,
    COMPLETED,
    FAILED
}

package com.ralvivel.shared.giftcards.api.models

enum class PurchaseStatus {
    DONE,
    FAILED,
    PENDING;

    companion object {
        // Case-insensitive lookup; unknown values fall back to PENDING
        fun fromString(status: String): PurchaseStatus {
            // uppercase() ignores the device locale, so "done" always maps to DONE.
            return PurchaseStatus.entries.find { it.name == status.uppercase() } ?: PurchaseStatus.PENDING
        }
    }
}

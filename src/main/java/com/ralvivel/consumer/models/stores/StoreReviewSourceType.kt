package com.ralvivel.consumer.models.stores

/**
 * Tipologia di provenienza della recensione.
 */
enum class StoreReviewSourceType {
    /**
     * PAYMENT is the only source type a review can have.
     */
    PAYMENT
}

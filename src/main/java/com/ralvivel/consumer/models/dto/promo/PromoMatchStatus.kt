/*
 * Status shared by registrations and rewards; Gson maps JSON strings to constants by exact name.
 */
package com.ralvivel.consumer.models.dto.promo

enum class PromoMatchStatus {
    PENDING,
    DONE,
    EXPIRED
}

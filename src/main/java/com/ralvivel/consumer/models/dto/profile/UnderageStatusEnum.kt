/*
 * Enumerates the five values Underage.status can hold, including ADULT.
 */
package com.ralvivel.consumer.models.dto.profile

enum class UnderageStatusEnum {
    REVIEW,
    ENABLED,
    REJECTED,
    DISABLED,
    ADULT
}

/*
 * Splits benefit activities into two kinds: fringe and meal voucher.
 */
package com.ralvivel.consumer.benefits.domain.models

enum class ActivityType {
    FRINGE, MEAL_VOUCHER
}

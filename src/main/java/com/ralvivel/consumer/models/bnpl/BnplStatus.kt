/*
 * Lists five named states for Bnpl status values.
 */
package com.ralvivel.consumer.models.bnpl

enum class BnplStatus {
    HIDDEN,
    ONBOARDING,
    COMPLETED,
    IN_PROGRESS,
    FAILED,
}

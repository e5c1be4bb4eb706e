/*
 * Enumerates the four states a promo step status can take.
 */
package com.ralvivel.consumer.invites.model

enum class UiPromoStepStatus { NOT_REQUIRED, PENDING, EXPIRED, DONE }

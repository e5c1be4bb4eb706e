/*
 * Holds one optional identity reason, which defaults to null when absent.
 */
package com.ralvivel.consumer.models.dto.profile

data class AutoRecoveryIdentityVerificationReasonsDto(
    val reason: AutoRecoveryIdentityReasons? = null,
)

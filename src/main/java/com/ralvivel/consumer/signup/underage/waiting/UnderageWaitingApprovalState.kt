/*
 * Screen state for the guardian's display name, phone number and verification flag.
 */
package com.ralvivel.consumer.signup.underage.waiting

data class UnderageWaitingApprovalState(
    val completeName: String = "",
    val phoneNumber: String = "",
    val isVerified: Boolean = false,
)

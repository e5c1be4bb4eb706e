/*
 * Single-method callback an implementer supplies to react to loyalty signup completion.
 */
package com.ralvivel.shared.loyalty.api

interface LoyaltyStatusListener {
    fun onLoyaltySignupCompleted()
}

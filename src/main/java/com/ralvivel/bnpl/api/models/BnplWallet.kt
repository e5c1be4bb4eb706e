/*
 * Pairs a consumer id with a list of WalletPriority entries.
 */
package com.ralvivel.bnpl.api.models

data class BnplWallet(
    val consumerId: String,
    val walletPriority: List<WalletPriority>
)

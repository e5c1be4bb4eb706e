/*
 * Declares the two payment Compose rollout switches that a configuration source supplies.
 */
package com.ralvivel.shared.config.impl

interface AwsConfigDataSource {
    val isStorePaymentComposeEnabled: Boolean
    val isP2PPaymentComposeEnabled: Boolean
}

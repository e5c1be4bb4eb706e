/*
 * Reads the payment Compose rollout switches from the session's loaded config. Each getter
 * re-reads the session on every access, so a config change is seen on the next read without
 * caching.
 */
package com.ralvivel.shared.config.impl

import com.ralvivel.consumer.data.SessionVariables
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AwsConfigDataSourceImpl @Inject constructor(
    private val sessionVariables: SessionVariables
) : AwsConfigDataSource {

    override val isStorePaymentComposeEnabled: Boolean
        get() {
            // A missing migration block gives null, and comparing with true turns that null into
            // false.
            return sessionVariables.config.paymentComposeMigration?.storeEnabled == true
        }
    override val isP2PPaymentComposeEnabled: Boolean
        get() {
            return sessionVariables.config.paymentComposeMigration?.p2pEnabled == true
        }
}

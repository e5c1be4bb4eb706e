/*
 * Reads the first value of the contract's mobile features from a license and yields false if any
 * link in that chain is null.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.license.License

internal val License.isMobileFeatureEnabled: Boolean
    get() = LicenseChecks.isMobileFeatureEnabled(this)

internal object LicenseChecks {
    fun isMobileFeatureEnabled(license: License): Boolean {
        return license.contract?.dot?.mobile?.mobileFeatures?.first ?: false
    }
}

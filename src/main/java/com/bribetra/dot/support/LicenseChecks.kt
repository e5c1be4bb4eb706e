package com.bribetra.dot.support

import com.bribetra.dot.core.license.License

internal object LicenseChecks {
    fun isMobileFeatureEnabled(license: License): Boolean {
        return license.licenseContract?.dotAlias?.mobileAlias?.mobileFeaturesValue?.firstValue ?: false
    }
}

package com.ralvivel.shared.invest.ui.extensions

import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import java.text.DecimalFormat
import kotlin.math.max

/**
 * Get the highest APY between the interest products whose status is not PLAN_CREATED
 */
val InvestProfile.highestAPY: String?
    get() {
        // Products still in PLAN_CREATED are skipped; if none remain, the result is null.
        val highestRate = interestProducts
            .filter { it.status != InvestProduct.Status.PLAN_CREATED }
            .map { it.metadata.annualPercentageYield }
            .reduceOrNull(::max)
        return highestRate?.let {
            // Always two decimals, so 3.5 becomes "3.50%"; the separator follows the default
            // locale.
            DecimalFormat("0.00").format(highestRate) + "%"
        }
    }

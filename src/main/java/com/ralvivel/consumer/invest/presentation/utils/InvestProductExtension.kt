/*
 * Extension property that shows a product's annual percentage yield with two decimals and a
 * trailing percent sign.
 */
package com.ralvivel.consumer.invest.presentation.utils

import com.ralvivel.shared.core.api.models.InvestProduct
import java.text.DecimalFormat

val InvestProduct.formattedAPY: String
    get() {
        return when {
            // Zero or negative yields give an empty string rather than "0.00%".
            metadata.annualPercentageYield > 0.0f -> {
                val decimalFormat = DecimalFormat("0.00")
                val formattedAnnualPercentageYield = decimalFormat.format(metadata.annualPercentageYield)
                "$formattedAnnualPercentageYield%"
            }
            else -> ""
        }
    }

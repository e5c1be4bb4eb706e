/*
 * Builds the spare-change plan description from a fixed sample income, formatted in euros.
 */
package com.ralvivel.consumer.invest.presentation.utils

import android.content.Context
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R

fun getSpareChangeDescription(context: Context): String {
    val dummyIncomeAmount = 130L
    // Rounds up to the next whole unit: 130 / 100 = 1, incremented to 2, times 100 = 200, minus
    // 130 gives 70.
    val spareChange = ((dummyIncomeAmount / 100).inc() * 100).minus(dummyIncomeAmount)
    return context.getString(
        R.string.saving_spare_change_plan_description_format,
        Money(dummyIncomeAmount, "EUR").toStringWithDecimals(),
        Money(spareChange, "EUR").toStringWithDecimals(),
    )
}

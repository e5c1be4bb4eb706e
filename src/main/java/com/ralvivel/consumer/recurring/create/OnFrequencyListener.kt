/*
 * Callback that reports which recurring payment frequency the user selected.
 */
package com.ralvivel.consumer.recurring.create

import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency

interface OnFrequencyListener {
    fun onFrequencySelected(frequencyType: RecurringPaymentFrequency)
}

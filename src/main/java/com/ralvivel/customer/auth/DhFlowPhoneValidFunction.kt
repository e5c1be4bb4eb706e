/*
 * Validates the phone number against the chosen region, publishes the result, and refreshes the
 * formatted display string from the same inputs.
 */
package com.ralvivel.customer.auth

import androidx.databinding.ObservableBoolean

import com.ralvivel.commons.useNonBreakingSpace
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.extensions.isValidPhoneNumber
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164

import io.reactivex.rxjava3.functions.BiFunction

class DhFlowPhoneValidFunction(private val ob: ObservableBoolean, private val model: DhFlow.UiModel) : BiFunction<String, String, Unit> {

    override fun apply(phoneRegionName: String, phoneNumber: String) {
        val valid = phoneNumber.isValidPhoneNumber(defaultRegion = phoneRegionName)
        ob.set(valid)
        // Only a valid number is normalised to E.164, reformatted for the region and given
        // non-breaking spaces; an invalid number or a null from any step leaves an empty string.
        model.phoneNumberFormatted.set(if (valid) {
            phoneNumber.normalizePhoneNumberE164(phoneRegionName)?.formatPhoneNumber(phoneRegionName)?.useNonBreakingSpace()
        } else {
            null
        } ?: "")
    }
}

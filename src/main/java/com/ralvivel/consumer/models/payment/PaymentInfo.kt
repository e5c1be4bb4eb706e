/*
 * Groups a reassignable payment type with fixed options and payment data.
 */
package com.ralvivel.consumer.models.payment

import java.io.Serializable

data class PaymentInfo(
        var type: PaymentType,
        val options: PaymentOptions,
        val data: PaymentData
) : Serializable

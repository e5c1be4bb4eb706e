/*
 * States of the slip payment screen: whether the pay button is enabled, the payment result (a
 * session response or a failure), and the loading, loaded and failed stages of the fee check.
 * CheckFeeLoaded may carry a null response.
 */
package com.ralvivel.consumer.postalslip

import com.ralvivel.consumer.models.FeePreviewsResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipSessionResponse

sealed class SlipPaymentState {

    data class ButtonEnabled(val enabled: Boolean) : SlipPaymentState()

    data class PaymentDone(val paymentResponse: PostalSlipSessionResponse) :
        SlipPaymentState()

    data object PaymentFailed : SlipPaymentState()

    data object CheckFeeLoading : SlipPaymentState()

    data class CheckFeeLoaded(val feePreviewsResponse: FeePreviewsResponse?) :
        SlipPaymentState()

    data object CheckFeeFailed : SlipPaymentState()
}

/*
 * Holds confirm-after-payment settings that Gson fills from snake_case JSON keys; any key left out
 * of the JSON stays null.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class BusinessUpConfig(
    @SerializedName("confirm_after_payment_enabled")
    val confirmAfterPaymentEnabled: Enabled? = null,
    @SerializedName("confirm_after_payment_bottom_sheet")
    val confirmAfterPaymentBottomSheet: ConfirmAfterPaymentBottomSheet? = null,
    @SerializedName("confirm_after_payment_bnpl_bottom_sheet")
    val confirmAfterPaymentBnplBottomSheet: ConfirmAfterPaymentBottomSheet? = null
)

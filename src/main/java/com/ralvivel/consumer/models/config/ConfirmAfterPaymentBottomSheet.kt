/*
 * Holds seven optional localized texts that Gson fills from the JSON keys named in each
 * annotation.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves that text null.
 */
data class ConfirmAfterPaymentBottomSheet(
    @SerializedName("title") val title: LocalizedText? = null,
    @SerializedName("subheadline") val subheadline: LocalizedText? = null,
    @SerializedName("body") val body: LocalizedText? = null,
    @SerializedName("footer") val footer: LocalizedText? = null,
    @SerializedName("confirm_button") val confirmButton: LocalizedText? = null,
    @SerializedName("cancel_button") val cancelButton: LocalizedText? = null,
    @SerializedName("ask_again_toggle") val askAgainToggle: LocalizedText? = null
)

/*
 * Gson response holding the available red envelope count, which stays null when the key is absent.
 */
package com.ralvivel.consumer.models.gifts

import com.google.gson.annotations.SerializedName

data class RedEnvelopeProfileResponse(

    @SerializedName("available_red_envelopes")
    val availableRedEnvelopes: Int?

)

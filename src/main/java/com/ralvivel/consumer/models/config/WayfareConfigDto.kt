/*
 * Carries an optional localized subtitle read from the "bnpl_card_subtitle" key, null when absent.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class WayfareConfigDto(
    @SerializedName("bnpl_card_subtitle") val bnplCardSubtitle: LocalizedText? = null
)

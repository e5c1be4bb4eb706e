/*
 * Groups educational and promotional channel settings with two explicit opt-in flags, whose JSON
 * keys are set by Gson annotations.
 */
package com.ralvivel.consumer.models.dto.communication

import com.google.gson.annotations.SerializedName

data class CommunicationPreferences(
    val educational: Educational? = null,
    val promotional: Promotional? = null,
    @SerializedName("push_explicit_optin")
    val pushExplicitOptIn: Boolean = false,
    @SerializedName("email_explicit_optin")
    val emailExplicitOptIn: Boolean = false,
)

/*
 * Holds a login phone-check reply read by Gson; the nonce and email address may be null.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhLoginVerifyPhoneNumberResponseData(
    val nonce: String?,
    @SerializedName("email_address") val emailAddress: String?,
    @SerializedName("verify_email") val verifyEmail: Boolean)

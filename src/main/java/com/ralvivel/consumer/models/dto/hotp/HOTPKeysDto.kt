/*
 * Gson-mapped HOTP key record whose snake_case JSON keys bind to camelCase properties through
 * SerializedName; every field is nullable, so absent keys become null.
 */
package com.ralvivel.consumer.models.dto.hotp

import com.google.gson.annotations.SerializedName
import java.util.Date

data class HOTPKeysDto(
    @SerializedName("id") val id: String?,
    @SerializedName("consumer_id") val consumerId: String?,
    @SerializedName("iam_security_credential_id") val iamSecurityCredentialId: String?,
    @SerializedName("expiration_date") val expirationDate: Date?,
    @SerializedName("match_interval_cron") val matchIntervalCron: String?,
    @SerializedName("secret") val secret: String?,
    @SerializedName("status") val status: HOTPKeysStatus?
)

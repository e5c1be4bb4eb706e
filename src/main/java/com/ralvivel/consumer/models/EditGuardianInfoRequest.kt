/*
 * Carries a guardian's phone number, name and surname, all non-null, which Gson writes under the
 * snake_case keys given by SerializedName.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class EditGuardianInfoRequest(
        @SerializedName("guardian_phone_number") val guardianPhoneNumber: String,
        @SerializedName("guardian_name") val guardianName: String,
        @SerializedName("guardian_surname") val guardianSurname: String
)

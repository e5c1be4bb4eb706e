/*
 * Holds a guardian's phone number, name and surname, which Gson maps from snake_case JSON keys;
 * every field is nullable.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

data class GuardianInfoDto(
    @SerializedName("guardian_phone_number")
    val guardianPhoneNumber: String? = null,
    @SerializedName("guardian_name")
    val guardianName: String? = null,
    @SerializedName("guardian_surname")
    val guardianSurname: String? = null,
)

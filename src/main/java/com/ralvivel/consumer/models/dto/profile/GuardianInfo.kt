/*
 * Serializable guardian contact details read from snake_case JSON keys, with a helper that joins
 * the name parts.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GuardianInfo(
    @SerializedName("guardian_phone_number") val guardianPhoneNumber: String?,
    @SerializedName("guardian_name") val guardianName: String?,
    @SerializedName("guardian_surname") val guardianSurname: String?
) : Serializable {
    /**
     * Gives "name surname" only when both are non-null, so a missing part yields an empty string
     * rather than a partial name.
     */
    fun getCompleteName() =
        if (guardianName != null && guardianSurname != null)
            "$guardianName $guardianSurname"
        else ""
}

/*
 * Groups an underage status string with guardian info and a nullable list of guardian members.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

data class UnderageDto(
    val status: String? = null,
    @SerializedName("guardian_info")
    val guardianInfo: GuardianInfoDto? = null,
    val guardians: List<MemberDto>? = null,
)

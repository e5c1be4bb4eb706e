/*
 * Groups an underage status with guardian_info and a guardians list of Member, and any field may
 * be null.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Underage(val status: UnderageStatusEnum?,
                    @SerializedName("guardian_info") val guardianInfo: GuardianInfo?,
                    val guardians: List<Member>?
) : Serializable

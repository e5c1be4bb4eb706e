/*
 * Carries an optional maximum exposure, status string and fee.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OverloadAvailability(
    @SerializedName("max_exposure") val maxExposure: Long? = null,
    val status: String? = null,
    val fee: FeeAvailability? = null
): Serializable {
    /**
     * These are the status values to compare against. Other strings are not rejected.
     */
    companion object {
        const val STATUS_AVAILABLE = "AVAILABLE"
        const val STATUS_NOT_AVAILABLE = "NOT_AVAILABLE"
    }
}

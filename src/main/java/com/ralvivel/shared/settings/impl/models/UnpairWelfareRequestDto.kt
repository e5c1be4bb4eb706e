/*
 * Carries the employee id, which Gson writes under the employee_id key.
 */
package com.ralvivel.shared.settings.impl.models

import com.google.gson.annotations.SerializedName

internal data class UnpairWelfareRequestDto(
    @SerializedName("employee_id")
    val employeeId: String?,
)

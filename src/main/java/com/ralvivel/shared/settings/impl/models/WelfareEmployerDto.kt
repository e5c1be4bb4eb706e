/*
 * One welfare employer entry: id, business email, nested EmployerDto and the unpairing flag, all
 * nullable and mapped from snake_case keys.
 */
package com.ralvivel.shared.settings.impl.models

import com.google.gson.annotations.SerializedName

internal data class WelfareEmployerDto(
    val id: String?,
    @SerializedName("business_email")
    val businessEmail: String?,
    val employer: EmployerDto?,
    @SerializedName("unpairing_enabled")
    val unpairingEnabled: Boolean?,
)

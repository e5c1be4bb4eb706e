/*
 * Employer id and name, both nullable, nested inside each WelfareEmployerDto entry.
 */
package com.ralvivel.shared.settings.impl.models

internal data class EmployerDto(
    val id: String?,
    val name: String?,
)

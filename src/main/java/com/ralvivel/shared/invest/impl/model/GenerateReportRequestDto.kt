/*
 * Report generation request body that carries only a nullable id.
 */
package com.ralvivel.shared.invest.impl.model

internal data class GenerateReportRequestDto(
    val id: String?
)

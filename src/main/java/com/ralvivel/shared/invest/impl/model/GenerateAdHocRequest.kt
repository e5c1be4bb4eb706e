/*
 * Ad hoc generation request combining a GenerateAdHocType with its date period.
 */
package com.ralvivel.shared.invest.impl.model

data class GenerateAdHocRequest(
    val type: GenerateAdHocType,
    val period: GenerateAdHocPeriod
)

/*
 * Pair of non-null integer bounds, from and to, nested in ExportableDocumentsDto.data.
 */
package com.ralvivel.shared.settings.impl.models

internal data class DocumentData(
    val from: Int,
    val to: Int,
)

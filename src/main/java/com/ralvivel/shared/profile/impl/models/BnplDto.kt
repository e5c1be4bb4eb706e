/*
 * Bnpl status string plus a paginated list of products, both null when absent.
 */
package com.ralvivel.shared.profile.impl.models

import com.ralvivel.shared.core.impl.models.PaginatedListDto

internal data class BnplDto(
    val status: String? = null,
    val products: PaginatedListDto<BnplProductDto>? = null
)

/*
 * Pairs a type string with a non-null list of pre-signed URL entries.
 */
package com.ralvivel.shared.flexben.impl.models

import com.ralvivel.shared.core.impl.models.PreSignedUrlDto

data class ConfirmSelfDeclarationDto(
    val type: String,
    val files: List<PreSignedUrlDto>
)

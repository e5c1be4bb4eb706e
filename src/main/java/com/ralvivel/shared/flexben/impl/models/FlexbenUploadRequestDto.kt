/*
 * Holds a nullable storage bucket and object key for an upload request.
 */
package com.ralvivel.shared.flexben.impl.models

internal data class FlexbenUploadRequestDto(
    val bucket: String?,
    val key: String?,
)

/*
 * Serializable document template whose languages map keeps its string keys in insertion order.
 */
package com.ralvivel.consumer.models.underage

import com.ralvivel.consumer.models.PreSignedUrlResponse
import java.io.Serializable
import java.util.LinkedHashMap

data class DocumentTemplate(
    val id: String?,
    val type: String?,
    val format: String?,
    val version: Int?,
    val languages: LinkedHashMap<String, PreSignedUrlResponse>
) : Serializable

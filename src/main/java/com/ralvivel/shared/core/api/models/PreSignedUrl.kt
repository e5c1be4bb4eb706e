package com.ralvivel.shared.core.api.models

import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Pre-signed URL together with its storage location and expiration details.
 *
 * @property url The pre-signed URL
 * @property expiration Expiration string returned by the API
 * @property bucket Target bucket
 * @property key Object key inside the bucket
 * @property expireIn Remaining validity of the URL
 * @property expireInSec Remaining validity of the URL in seconds
 * @property expirationDate Absolute expiration timestamp
 * @property httpMethod HTTP method the URL accepts (for example `GET` or `PUT`)
 */
@Serializable
data class PreSignedUrl(
    val url: String = "",
    val expiration: String = "",
    val bucket: String = "",
    val key: String = "",
    val expireIn: Long = 0L,
    val expireInSec: Long = 0L,
    @Serializable(LocalDateTimeSerializer::class)
    val expirationDate: LocalDateTime? = null,
    val httpMethod: String = ""
)

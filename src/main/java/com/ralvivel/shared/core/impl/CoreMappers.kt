/*
 * Converts DTOs to and from domain models for paginated lists, pre-signed URLs and image data.
 * Reading a DTO replaces missing fields with false, empty text, an empty list or zero. The
 * pre-signed URL writer turns those defaults back into null, so an absent field stays absent after
 * a round trip.
 */
package com.ralvivel.shared.core.impl

import com.ralvivel.customer.utils.toDate
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.core.api.models.ImageData
import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.core.api.models.PreSignedUrl
import com.ralvivel.shared.core.impl.models.ImageDataDto
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto

/**
 * itemMapper runs once for each item, in order; null hasMore becomes false.
 */
fun <I, O> PaginatedListDto<I>.toPaginatedList(itemMapper: (I) -> O) = PaginatedList(
    hasMore = this.hasMore ?: false,
    data = this.data?.map { itemMapper(it) } ?: emptyList(),
)

fun PreSignedUrlDto.toPreSignedUrl() =
    PreSignedUrl(
        url = url.orEmpty(),
        expiration = expiration.orEmpty(),
        bucket = bucket.orEmpty(),
        key = key.orEmpty(),
        expireIn = expireIn ?: 0L,
        expireInSec = expireInSec ?: 0L,
        expirationDate = expirationDate?.toLocalDateTime(),
        httpMethod = httpMethod.orEmpty(),
    )

/**
 * Blank strings and numbers of zero or below become null, so an expireIn of 0 is written as null,
 * not 0.
 */
fun PreSignedUrl.toPreSignedUrlDto() =
    PreSignedUrlDto(
        url = url.takeIf { it.isNotBlank() },
        expiration = expiration.takeIf { it.isNotBlank() },
        bucket = bucket.takeIf { it.isNotBlank() },
        key = key.takeIf { it.isNotBlank() },
        expireIn = expireIn.takeIf { it > 0 },
        expireInSec = expireInSec.takeIf { it > 0 },
        expirationDate = expirationDate?.toDate(),
        httpMethod = httpMethod.takeIf { it.isNotBlank() },
    )

/**
 * The id must equal a constant name exactly, case included; an unknown or absent id yields null
 * instead of throwing.
 */
fun ImageDataDto.toImageData() = ImageData(
    id = ImageData.Id.entries.firstOrNull { it.name == this.id.orEmpty() },
    url = this.url.orEmpty(),
    width = this.width ?: 0,
    height = this.height ?: 0,
)

/**
 * The id is written back as the constant name, so it matches toImageData on the way back.
 */
fun ImageData.toImageDto() = ImageDataDto(
    id = id?.name,
    url = url,
    width = width,
    height = height,
)

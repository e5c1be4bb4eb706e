package com.ralvivel.consumer.models.images

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import java.io.Serializable
import kotlin.reflect.KProperty1

class RemoteImages(val p: List<ProfilePictureResponse>) : Serializable {

    fun getBiggestPictureUrl(): String? = p.maxByOrNull(ProfilePictureResponse::width)?.url

    val smallestPictureUrl: String?
        get() = p.minByOrNull(ProfilePictureResponse::width)?.url

    fun getOriginalPictureUrl(): String? = p.firstOrNull { it.original == true }?.url

    companion object {

        fun from(list: GenericListResponse<ProfilePictureResponse>): RemoteImages {
            // sortedBy puts null widths first, so afterwards the max lookup yields the width-less
            // image whenever any width is missing.
            return RemoteImages(list.data.orEmpty().sortedBy { it.width })
        }
    }
}

// Returns the first element when its value is null; later null values are skipped.
fun <E> Collection<E>.maxByOrNull(selector: KProperty1<E, Int?>): E? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    var maxElement = iterator.next()
    if (iterator.hasNext()) {
        var maxValue: Int = selector(maxElement) ?: return maxElement
        do {
            val element = iterator.next()
            val value = selector(element)
            // Strict comparison keeps the earliest of equal widths; for widths 100, 100 the first
            // wins.
            if (value != null && maxValue < value) {
                maxValue = value
                maxElement = element
            }
        } while (iterator.hasNext())
    }
    return maxElement
}

// Null values are skipped; the first element is returned when no element has a value.
fun <E> Collection<E>.minByOrNull(selector: KProperty1<E, Int?>): E? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    var minElement = iterator.next()
    // A single element is returned even when its value is null.
    if (!iterator.hasNext()) return minElement
    var minValue: Int? = selector(minElement)
    do {
        val element = iterator.next()
        val value = selector(element)
        if (value != null && (minValue == null || minValue > value)) {
            minValue = value
            minElement = element
        }
    } while (iterator.hasNext())
    return minElement
}

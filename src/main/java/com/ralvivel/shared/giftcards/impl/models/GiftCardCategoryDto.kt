/*
 * Describes one gift card category read by Gson from JSON; only imageUrl may be null, and
 * display_order becomes an Int.
 */
package com.ralvivel.shared.giftcards.impl.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCardCategoryDto (
    val id: String,
    val name: String,
    val label: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("display_order") val displayOrder: Int
): Serializable

/*
 * Mutable model of a category: an id, an Int value, optional aliases, a counter, and flags for
 * visibility, selection, deletion, pinning, border, fixed position and service, plus an icon held
 * as a Drawable or a resource id.
 */
package com.ralvivel.consumer.models

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

data class Category (
    var id: String,
    var value: Int,
    var alias: MutableList<String>? = null,
    var counter: Int = 0,
    var isVisible: Boolean = true,
    var isSelected: Boolean = false,
    var isDeletable: Boolean = false,
    var isPinned: Boolean = false,
    var isBordered: Boolean = false,
    var iconDrawable: Drawable? = null,
    @DrawableRes
    var icon: Int?=null,
    var fixedPosition: Boolean = false,
    var isService: Boolean = false
)

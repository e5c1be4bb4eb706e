/*
 * A single-method callback that receives a Rect when a cutout's size changes.
 */
package com.ralvivel.consumer.scanner.camerax

import android.graphics.Rect

fun interface OnCutoutSizeChangedListener {
    fun onSizeChanged(rect: Rect)
}

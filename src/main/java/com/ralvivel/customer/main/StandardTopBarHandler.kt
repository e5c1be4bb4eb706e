/*
 * Drives a collapsing app bar's title transition from its scroll position. Each offset change
 * becomes a fraction from 0 (expanded) to 1 (collapsed), and updateViews fades the expanded title
 * out, the contracted title in and the separator along, then hides views whose alpha is exactly 0.
 * A tap on the optional subtitle layout calls onSubtitleClick through setOnClickListenerThrottle.
 */
package com.ralvivel.customer.main

import android.view.View
import androidx.constraintlayout.widget.Group
import com.google.android.material.appbar.AppBarLayout
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import kotlin.math.abs
import timber.log.Timber

class StandardTopBarHandler(
    appBarLayout: AppBarLayout,
    private val toolbar: View,
    private val expandedTitleLayout: View,
    private val expandedTitleGroup: Group,
    private val expandedSubtitleLayout: View? = null,
    private val contractedTitle: View,
    private val topSeparator: View,
    private val onSubtitleClick: (() -> Unit)? = null
) {
    companion object {
        /**
         * Kept in the companion, so every handler instance shares this one value.
         */
        private var COLLAPSE_IMAGE_SIZE = 0f
    }

    private var verticalToolbarAvatarMargin = 0f
    private var isCalculated = false

    init {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if (!isCalculated) {
                verticalToolbarAvatarMargin = (toolbar.height - COLLAPSE_IMAGE_SIZE) * 2
                isCalculated = true
            }
            // verticalOffset runs from 0 when expanded down to -totalScrollRange, so abs of the
            // ratio gives 0 to 1; for example, -150 of 300 gives 0.5.
            val fraction = abs(verticalOffset.toFloat() / layout.totalScrollRange)
            updateViews(fraction)
        })
        expandedSubtitleLayout?.setOnClickListenerThrottle {
            onSubtitleClick?.invoke()
        }
    }

    private fun updateViews(offset: Float) {
        when {
            // The bands share their boundaries and when takes the first match, so 0.55 lands here
            // and 0.15 in the middle band.
            offset in (0.55F..1.0F) -> {
                val remappedValue = offset.remapValue0to1(0.55F..1.0F)
                if (expandedTitleLayout.visibility != View.VISIBLE) {
                    expandedTitleLayout.visibility = View.VISIBLE
                }
                expandedTitleLayout.alpha = 0.0F
                if (contractedTitle.visibility != View.VISIBLE) {
                    contractedTitle.visibility = View.VISIBLE
                }
                // Offset 0.775 remaps to 0.5, so the contracted title is half opaque.
                contractedTitle.alpha = 0 + remappedValue
                topSeparator.alpha = offset
            }

            offset in (0.15F..0.55F) -> {
                val remappedValue = offset.remapValue0to1(0.15F..0.55F)
                Timber.w("Offset: $offset $remappedValue")
                if (expandedTitleLayout.visibility != View.VISIBLE) {
                    expandedTitleLayout.visibility = View.VISIBLE
                }
                // Offset 0.35 remaps to 0.5, giving alpha 0.175; crossing 0.15 upward drops the
                // title from 1.0 to 0.35.
                expandedTitleLayout.alpha = 0.35F * (1 - remappedValue)
                if (contractedTitle.visibility != View.VISIBLE) {
                    contractedTitle.visibility = View.VISIBLE
                }
                contractedTitle.alpha = 0.0F
                topSeparator.alpha = offset
            }

            offset in (0.0F..0.15F) -> {
                contractedTitle.alpha = 0.0F
                expandedTitleLayout.alpha = 1.0F
                topSeparator.alpha = 0.0F
            }
        }
        // The expanded title's alpha is exactly 0 only in the top band, so its group and subtitle
        // hide only above 0.55.
        if (expandedTitleLayout.alpha == 0F) {
            expandedTitleGroup.setInvisible()
            expandedSubtitleLayout?.setInvisible()
        } else {
            expandedTitleGroup.setVisible()
            expandedSubtitleLayout?.setVisible()
        }
        // At exactly 0.55 the remap gives 0, so the contracted title stays invisible until the
        // offset passes 0.55.
        if (contractedTitle.alpha == 0F) {
            contractedTitle.setInvisible()
        } else {
            contractedTitle.setVisible()
        }
    }

    /**
     * Clamps values outside the range to 0 or 1 before mapping linearly.
     */
    private fun Float.remapValue0to1(range: ClosedFloatingPointRange<Float>): Float {
        if (this < range.start) {
            return 0f
        }
        if (this > range.endInclusive) {
            return 1f
        }
        return (this - range.start) / (range.endInclusive - range.start)
    }
}

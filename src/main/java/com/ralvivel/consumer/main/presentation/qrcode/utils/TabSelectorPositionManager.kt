/*
 * Keeps a view's bottom margin a fixed dp spacing above a y coordinate delivered by a flow of pay
 * button tops. A lifecycle-scoped coroutine collects the flow, and each non-null value turns into
 * a margin using the parent's height; if the parent has no height yet, the work waits for a layout
 * callback. After the margin is applied and the view shown, a posted action passes the screen
 * height in dp and the view's window y to the optional callback. A generation counter, bumped by
 * both updates and stop, makes a stale deferred layout callback do nothing.
 */
package com.ralvivel.consumer.main.presentation.qrcode.utils

import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Manager to handle TabSelector position manipulation using callbacks
 * Generic implementation that can be reused for other views
 */
class TabSelectorPositionManager(
    private val positionable: TabSelectorPositionable,
    private val resources: Resources,
    private val onPositionChanged: ((screenHeightDp: Float, yPositionPx: Float) -> Unit)? = null
) {
    
    /**
     * The running collector; it is null before start and after stop.
     */
    private var positionUpdateJob: Job? = null
    
    // Bumped on every update and on stop, so an older deferred layout callback does nothing.
    private var updateGeneration = 0
    
    companion object {
        // Spacing constants for Android 9 compatibility
        private const val POST_ANDROID_9_SPACING_DP = 24 // 24dp
        private const val PRE_ANDROID_9_SPACING_DP = 48   // 48dp
        /**
         * Caps the pre-Android 10 margin at this share of the container height.
         */
        private const val PRE_ANDROID_9_MAX_OFFSET_RATIO = 0.6 // 60% of view height
    }
    
    /**
     * Start listening to position changes and update the tab selector automatically
     */
    fun startPositionUpdates(lifecycleOwner: LifecycleOwner, payButtonTopInsetFlow: Flow<Int?>) {
        // Cancels any earlier collector and bumps the generation, so one collector runs and a
        // layout callback left from the old flow is ignored.
        stopPositionUpdates()
        
        positionUpdateJob = lifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older value when a newer one arrives; null
            // values are skipped, which leaves the margin unchanged.
            payButtonTopInsetFlow.collectLatest { payButtonTopY ->
                payButtonTopY?.let { updatePosition(it) }
            }
        }
    }
    
    /**
     * Stop position updates and cleanup
     */
    fun stopPositionUpdates() {
        positionUpdateJob?.cancel()
        positionUpdateJob = null
        updateGeneration++
    }
    
    /**
     * Update the tab selector position based on pay button top Y
     */
    private fun updatePosition(payButtonTopY: Int) {
        // Bumping here invalidates a callback registered by an earlier deferred update, even when
        // this update applies at once.
        updateGeneration++
        val desiredSpacingPx = (getDesiredSpacing() * positionable.displayDensity).toInt()
        val containerHeight = positionable.parentHeight
        
        if (containerHeight != null) {
            applyMargin(payButtonTopY, desiredSpacingPx, containerHeight)
            positionable.show()
            // The report is posted rather than called directly, so the position is read in a later
            // turn of the view's message queue.
            positionable.post { reportPositionIfNeeded() }
        } else {
            waitForLayoutAndUpdate(payButtonTopY, desiredSpacingPx)
        }
    }
    
    private fun applyMargin(payButtonTopY: Int, desiredSpacingPx: Int, containerHeight: Int) {
        val bottomMargin = calculateBottomMarginCompat(
            containerHeight = containerHeight,
            payButtonTopY = payButtonTopY,
            desiredSpacing = desiredSpacingPx,
            resources = resources
        )
        positionable.setBottomMargin(bottomMargin)
    }
    
    private fun waitForLayoutAndUpdate(payButtonTopY: Int, desiredSpacingPx: Int) {
        // Captures the generation at registration; the callback applies only if no later update or
        // stop has changed it.
        val generation = updateGeneration
        positionable.onLayoutReady {
            positionable.parentHeight?.takeIf { generation == updateGeneration }?.let { containerHeight ->
                applyMargin(payButtonTopY, desiredSpacingPx, containerHeight)
                positionable.show()
                positionable.post { reportPositionIfNeeded() }
            }
        }
    }
    
    private fun reportPositionIfNeeded() {
        // Nothing is reported without a callback, or while the view is not laid out.
        onPositionChanged?.let { callback ->
            positionable.yPositionInWindow?.let { yPositionInWindow ->
                val screenHeightDp = positionable.screenHeightPx / positionable.displayDensity
                callback(screenHeightDp, yPositionInWindow)
            }
        }
    }
    
    /**
     * Calculates bottom margin with compatibility for Android 9 and below
     */
    private fun calculateBottomMarginCompat(
        containerHeight: Int,
        payButtonTopY: Int,
        desiredSpacing: Int,
        resources: Resources
    ): Int {
        // Example: container 2000, top 1700, spacing 96 (48dp at density 2), status bar 72 gives
        // 2000 - (1700 + 72 - 96) = 324, which is under the cap of 1200. On Android 10+ with
        // spacing 66 the result is 2000 - 1634 = 366.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val statusBarHeight = getStatusBarHeight(resources)
            val ch = payButtonTopY + statusBarHeight - desiredSpacing
            val calculatedMargin = containerHeight - ch
            calculatedMargin.coerceAtMost((containerHeight * PRE_ANDROID_9_MAX_OFFSET_RATIO).toInt())
        } else {
            containerHeight - (payButtonTopY - desiredSpacing)
        }
    }
    
    private fun getDesiredSpacing(): Int {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
            PRE_ANDROID_9_SPACING_DP else POST_ANDROID_9_SPACING_DP
    }
    
    private fun getStatusBarHeight(resources: Resources): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is absent, and the status bar is then counted
        // as zero height.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}

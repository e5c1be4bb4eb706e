package com.bribetra.dot.animation

/** Factory for creating configured [WindowTracker] instances. */
internal object WindowTrackerFactory {

    /**
     * Creates a [WindowTracker] with the given [config].
     * Defaults to [WindowTracker.WindowConfig]'s built-in defaults.
     */
    fun create(config: WindowTracker.WindowConfig = WindowTracker.WindowConfig()): WindowTracker {
        // Each call returns a fresh tracker with empty history.
        return SlidingWindowTracker(config)
    }
}

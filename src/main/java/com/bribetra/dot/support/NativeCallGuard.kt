package com.bribetra.dot.support

/**
 * Named by [NativeFeatureChecker] before each call to the native core.
 */
internal object NativeCallGuard

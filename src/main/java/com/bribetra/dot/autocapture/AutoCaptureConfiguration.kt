/*
 * Bundles an Android context, a list of challenge items, and a token and rectangle that may each
 * be null.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem

data class AutoCaptureConfiguration(
    val context: Context,

    val validators: List<MultiRangeLivenessChallengeItem>,

    val token: String?,

    val rectangle: RectangleDouble?
)

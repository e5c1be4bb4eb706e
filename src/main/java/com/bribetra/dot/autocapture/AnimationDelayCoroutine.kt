/*
 * Suspending callable that shows both zoom-eye views, starts the lazily built animation set and
 * layout animator, waits one second, then starts the entrance animation.
 */
package com.bribetra.dot.autocapture

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AnimationDelayCoroutine(
    private val animator: MagnifEyeAnimator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animator.fragment.eyePlaceholder.zoomEye.setVisibility(View.VISIBLE)
        animator.animationSetLazy.value.start()
        animator.fragment.eyePlaceholder.zoomEyePlaceholder.setVisibility(View.VISIBLE)
        animator.layoutLazy.value.start()
        // The entrance animation starts only after this one-second suspension, and cancelling the
        // scope during the wait skips it.
        delay(1000L)
        MagnifEyeAnimator.startEntranceAnimation(animator)
    }
}

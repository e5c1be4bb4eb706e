package com.ralvivel.consumer.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import kotlin.random.Random

/**
 * Helpers for sparkle stars placed by translation from the centre of a FrameLayout.
 */
object Fairy {
    /**
     * <p>ONLY USE WITHIN FRAME LAYOUT</p>
     * @param inflater layout inflater
     * @param parent parent view group of the star
     * @param delay delay of the star animation
     * @return [View] animating view
     */
    fun starDust(inflater: LayoutInflater, parent: ViewGroup, delay: Long): View {
        // With a null root the XML layout params are dropped, so centred wrap-content params are
        // set by hand. The caller must add the returned view to the parent.
        val view = inflater.inflate(R.layout.item_star, null, false)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        view.layoutParams = layoutParams
        val star = view as ImageView
        // The animation starts before the caller attaches the view. If it is still detached when
        // the first cycle ends, the loop stops.
        animateStar(star, animationTime = 1000L, delay, parent)
        return star
    }

    /**
     * <p>ONLY USE WITHIN FRAME LAYOUT</p>
     * @param view animating view
     * @param animationTime animation time
     * @param delay animation delay
     * @param parent parent view group of the star
     */
    fun animateStar(view: View, animationTime: Long, delay: Long, parent: ViewGroup) {
        // Half sizes are used because the star is centred and then offset both ways. For a 400×200
        // parent, x falls in [-200, 200) and y in [-100, 100).
        var parentWidth = parent.width / 2.0
        var parentHeight = parent.height / 2.0

        // Random.nextDouble throws when the range is empty, so an unmeasured parent gets a small
        // non-zero range instead.
        if(parentWidth == 0.0) parentWidth = 16.0 // parent not laid out yet
        if(parentHeight == 0.0) parentHeight = 16.0 // parent not laid out yet

        val rotation = ObjectAnimator.ofFloat(
            view,
            "rotation",
            0f, 360f
        ).apply {
            duration = animationTime
        }
        val fade = ObjectAnimator.ofFloat(
            view,
            "alpha",
            0f, 1f, 0f
        ).apply {
            duration = animationTime
        }
        val animatorSet = AnimatorSet().apply {
            playTogether(rotation, fade)
            interpolator = LinearInterpolator()
            duration = animationTime
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // Each cycle restarts with a new position and a random 0–899 ms delay, but only
                // while the view is attached.
                override fun onAnimationEnd(animation: Animator) {
                    if (ViewCompat.isAttachedToWindow(view)) {
                        animateStar(
                            view,
                            animationTime,
                            Random.nextLong(0, 900),
                            parent
                        )
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
            startDelay = delay
        }
        // The position is chosen now, before the start delay, so the star is placed while it is
        // still transparent.
        view.translationX = (Random.nextDouble(-parentWidth, parentWidth)).toFloat()
        view.translationY = (Random.nextDouble(-parentHeight, parentHeight)).toFloat()
        animatorSet.start()
    }
}

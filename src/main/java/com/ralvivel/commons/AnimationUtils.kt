/*
 * Kotlin extension helpers for Android animations. The appear and disappear helpers run on the
 * view's ViewPropertyAnimator. The shake, drift and wave effects use ObjectAnimator and
 * AnimatorSet, scale bounces use spring physics, and there are ValueAnimator factories and fluent
 * Animator setters. Default durations come from the system short, medium and long animation times.
 * The appear helpers first force a start state (faded, half size, 150 px lower) and the full
 * disappear helper first resets to rest, so repeated calls do not pile up offsets. Some helpers
 * start their animator and return it for cancelling; animateInt and animateFloat return it
 * unstarted.
 */
package com.ralvivel.commons

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.extensions.vibrateForFeedback

/**
 * Integer division by 2L rounds down, so a short time of 201 ms gives 100 ms.
 */
val Context.veryShortAnimTime
    get() = resources.getInteger(android.R.integer.config_shortAnimTime) / 2L
val Context.shortAnimTime
    get() = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
val Context.mediumAnimTime
    get() = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
val Context.longAnimTime
    get() = resources.getInteger(android.R.integer.config_longAnimTime).toLong()

fun View.animateAppear(
    animationTime: Long = context.mediumAnimTime,
    startDelay: Long = 0,
    withEndAction: (() -> Unit)? = null
) {
    // The start state is set by hand, so the view always grows from half size and rises 150 px
    // (pixels, not dp), whatever its earlier state.
    alpha = 0f
    scaleX = .5f
    scaleY = .5f
    translationY = 150f
    animate()
        .alpha(1f)
        .scaleX(1f)
        .scaleY(1f)
        .translationY(0f)
        .duration = animationTime
    // View.animate() returns the same animator each time, so setting options through separate
    // calls configures one animation.
    animate().startDelay = startDelay
    // An end action runs only when the animation ends normally, not when it is cancelled.
    if (withEndAction != null) animate().withEndAction { withEndAction() }
    animate().start()
}

fun View.animateAppearAlphaOnly(
    animationTime: Long = context.mediumAnimTime,
    withEndAction: (() -> Unit)? = null
) {
    alpha = 0f
    animate()
        .alpha(1f)
        .duration = animationTime
    if (withEndAction != null) animate().withEndAction { withEndAction() }
    animate().start()
}

fun View.appear() {
    alpha = 1f
    scaleX = 1f
    scaleY = 1f
    translationY = 0f
}

fun View.animateDisappear(
    animationTime: Long = context.mediumAnimTime,
    startDelay: Long = 0,
    withEndAction: (() -> Unit)? = null
) {
    // Resetting to rest makes the fade and shrink start from fully visible, even if an appear
    // animation left the view part-way.
    appear()
    animate()
        .alpha(0f)
        .scaleX(.5f)
        .scaleY(.5f)
        .translationY(150f)
        .duration = animationTime
    animate().startDelay = startDelay
    if (withEndAction != null) animate().withEndAction { withEndAction() }
    animate().start()
}

/**
 * Both branches vibrate; the flag only picks the error or feedback pattern. The keyframes 0, -dp,
 * +dp, 0 are converted to pixels. With repeatCount 1 the shake plays twice, so the 80 ms default
 * gives 160 ms in total.
 */
fun View.animateError(animationTime: Long = 80, dp: Float = 4f, vibrate: Boolean): ObjectAnimator {
    if (vibrate) context.vibrateForError() else context.vibrateForFeedback()
    return ObjectAnimator.ofFloat(
        this,
        "translationX",
        0f,
        -dp.dp,
        dp.dp,
        0f
    ).apply {
        repeatCount = 1
        duration = animationTime
        interpolator = LinearInterpolator()
        start()
    }
}


/**
 * X and Y run the same keyframes together, so the view drifts along a diagonal and back once. The
 * default 8000 ms splits into four 2000 ms segments, and the animation does not repeat.
 */
fun View.animatePlane(animationTime: Long = 8000, dp: Float = 8f): AnimatorSet {
    val animSetXY = AnimatorSet()

    val x = ObjectAnimator.ofFloat(
        this,
        "translationX",
        0f,
        dp.dp,
        0f,
        -dp.dp,
        0f
    )

    val y = ObjectAnimator.ofFloat(
        this,
        "translationY",
        0f,
        dp.dp,
        0f,
        -dp.dp,
        0f
    )

    animSetXY.playTogether(x, y)
    animSetXY.interpolator = LinearInterpolator()
    animSetXY.duration = animationTime
    animSetXY.start()
    return animSetXY
}

/**
 * The springs start only after the appear animation ends, so they begin from scale 1. A damping of
 * 0.2 is underdamped, so the scale overshoots finalPosition and oscillates before it settles.
 */
fun View.animateRequest(finalPosition: Float, velocity: Float) {
    animateAppear(context.mediumAnimTime, 100) {
        val anim1 = createSpringAnimation(
            this,
            DynamicAnimation.SCALE_X,
            finalPosition,
            400f,
            0.2f
        )
        anim1.setStartVelocity(velocity)
        // This threshold, tuned for scale values, decides when the spring counts as at rest.
        anim1.minimumVisibleChange = DynamicAnimation.MIN_VISIBLE_CHANGE_SCALE
        val anim2 = createSpringAnimation(
            this,
            DynamicAnimation.SCALE_Y,
            finalPosition,
            400f,
            0.2f
        )
        anim2.setStartVelocity(velocity)
        anim2.minimumVisibleChange = DynamicAnimation.MIN_VISIBLE_CHANGE_SCALE
        runSpringsAnim(anim1, anim2)
    }
}

/**
 * Wraps one property in a SpringAnimation whose SpringForce rests at finalPosition with the given
 * stiffness and damping.
 */
private fun createSpringAnimation(
    view: View,
    property: DynamicAnimation.ViewProperty,
    finalPosition: Float,
    stiffness: Float,
    dampingRatio: Float
): SpringAnimation {
    val animation = SpringAnimation(view, property)
    val spring = SpringForce(finalPosition)
    spring.stiffness = stiffness
    spring.dampingRatio = dampingRatio
    animation.spring = spring
    return animation
}

private fun runSpringsAnim(scaleX: SpringAnimation, scaleY: SpringAnimation) {
    scaleX.start()
    scaleY.start()
}

/**
 * Unlike animateDisappear, alpha is not reset first, so the fade starts from the view's current
 * alpha.
 */
fun View.animateDisappearAlphaOnly(
    animationTime: Long = context.mediumAnimTime,
    withEndAction: (() -> Unit)? = null
) {
    animate()
        .alpha(0f)
        .duration = animationTime
    if (withEndAction != null) animate().withEndAction { withEndAction() }
    animate().start()
}

/**
 * Returns a configured but unstarted animator, so the caller must call start(). Inside onUpdate,
 * animatedValue is an Int.
 */
fun animateInt(
    from :Int,
    to :Int,
    animationTime: Long = 500,
    interpolator: Interpolator = DecelerateInterpolator(),
    onUpdate: ( ValueAnimator) -> Unit
    ) = ValueAnimator.ofInt(from ,to).apply {
        addUpdateListener { onUpdate.invoke(it) }
        this.interpolator = interpolator
        duration = animationTime
    }

fun animateFloat(
    from: Float,
    to: Float,
    animationTime: Long = 500,
    interpolator: Interpolator = DecelerateInterpolator(),
    onUpdate: ( ValueAnimator) -> Unit
    ) = ValueAnimator.ofFloat(from ,to).apply {
        addUpdateListener { onUpdate.invoke(it) }
        this.interpolator = interpolator
        duration = animationTime
    }


/**
 * setDuration returns Animator, so this result loses the subtype, unlike the apply-based setters
 * below.
 */
fun Animator.duration(duration:Long): Animator = setDuration(duration)

fun Animator.interpolator(interpolator: TimeInterpolator) = apply {
    setInterpolator(interpolator)
}

fun Animator.startDelay(startDelay: Long) = apply {
    setStartDelay(startDelay)
}

fun Animator.target(target: Any) = apply {
    setTarget(target)
}

fun AnimatedVectorDrawableCompat.onAnimationEnd(onAnimationEnd: (Drawable?) -> Unit) {
    registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            onAnimationEnd.invoke(drawable)
        }
    })
}


/**
 * Layout position of the first attached child, which may be only partly visible.
 */
val RecyclerView.currentFirstPosition: Int
    get() = getChildLayoutPosition(getChildAt(0))

/**
 * Each frame jumps with scrollToPosition to an integer position between the current first position
 * and the target, eased by FastOutSlowIn. A move from 0 to 50 passes through the positions in
 * between over the long animation time.
 */
fun RecyclerView.smoothScrollToPositionCompat(position: Int) {
    ValueAnimator.ofInt(currentFirstPosition, position).apply {
        interpolator = FastOutSlowInInterpolator()
        duration = context.longAnimTime
        addUpdateListener {
            scrollToPosition(it.animatedValue as Int)
        }
        start()
    }
}

/**
 * The scale keyframes 1, 1.2, 0.8, 1.2, 0.9, 1.1, 1 give three pulses that shrink in size. The
 * start delay is always the medium time, and intercept may add listeners or change settings before
 * start().
 */
fun View.animateScale3Wave(animationTime: Long = context.longAnimTime * 3, intercept: (Animator) -> Unit = {}) =
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(
                this@animateScale3Wave,
                "scaleX",
                1f,
                1.2f,
                .8f,
                1.2f,
                .9f,
                1.1f,
                1f
            ),
            ObjectAnimator.ofFloat(
                this@animateScale3Wave,
                "scaleY",
                1f,
                1.2f,
                .8f,
                1.2f,
                .9f,
                1.1f,
                1f
            )
        )
        duration = animationTime
        startDelay = context.mediumAnimTime
        intercept(this)
        start()
    }

/**
 * Scale always begins at 1, whatever its current value. The expression returns Unit because
 * start() returns nothing, so callers cannot cancel the animation.
 */
fun View.animateScaleDown(targetScale: Float, duration: Long = 500) =
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@animateScaleDown, "scaleX", 1f, targetScale),
            ObjectAnimator.ofFloat(this@animateScaleDown, "scaleY", 1f, targetScale)
        )
        setDuration(duration)
    }.start()

/*
 * Drives the zoom-in transition of the eye liveness screen and restores the screen's layout
 * afterwards. The companion's entrance animation scales and shifts the fragment's preview, and
 * slides both eye overlay views by the same offsets. It calls onFinished when the animator set
 * ends. resetLayout undoes all of those transforms, anchors the instruction text above anchorView
 * again and clears its bottom margin. setBottomMargin converts dp to pixels for that margin.
 */
package com.bribetra.dot.autocapture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessFragment

import kotlin.math.min

class MagnifEyeAnimator(
    val fragment: MagnifEyeLivenessFragment,
    val anchorView: View,
    val overlayView: View,
    val onFinished: () -> Unit
) {

    companion object {
        fun startEntranceAnimation(magnifEyeAnimator: MagnifEyeAnimator) {
            // The offsets scale with the shorter preview side. A 1000 px side gives 1000 * 0.76 *
            // 0.115 = 87.4 px horizontally and 1000 * 0.76 * 0.035 = 26.6 px vertically.
            val smallerDimension = min(magnifEyeAnimator.fragment.previewView.width, magnifEyeAnimator.fragment.previewView.height)

            val startingZoom = 1.0f
            val endZoom = 1.5f

            val scaleMultiplier = 0.115f
            var horizontalOffset = smallerDimension * 0.76f * scaleMultiplier
            var verticalOffset = smallerDimension * 0.76f * 0.035f


            val animatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.previewView, View.SCALE_X, startingZoom, endZoom),
                    ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.previewView, View.SCALE_Y, startingZoom, endZoom),
                    ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.previewView, View.TRANSLATION_X, 0f, horizontalOffset * endZoom),
                    ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.previewView, View.TRANSLATION_Y, 0f, verticalOffset * endZoom),

                    ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.eyePlaceholder.zoomEye, View.TRANSLATION_X, 0f, horizontalOffset),
                    ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.eyePlaceholder.zoomEye, View.TRANSLATION_Y, 0f, verticalOffset),
                    ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.eyePlaceholder.zoomEyePlaceholder, View.TRANSLATION_X, 0f, horizontalOffset),
                    ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.eyePlaceholder.zoomEyePlaceholder, View.TRANSLATION_Y, 0f, verticalOffset)
                )
                duration = 1300L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        magnifEyeAnimator.onFinished.invoke()
                    }
                })
            }

            animatorSet.start()

            // The face circle animates on its own, outside the animator set, over the same 1300
            // ms. Its scale and both offsets use one shared factor, so only the set's end triggers
            // onFinished.
            magnifEyeAnimator.fragment.facePlaceholder.placeholder.animateCircle(2.6399999f, horizontalOffset * 2.6399999f, verticalOffset * 2.6399999f, 1300L)
        }

    }

    val animationSetLazy = lazy(ZoomEyeDrawableLambda(this))
    val layoutLazy = lazy(EyePlaceholderDrawableLambda(this))

    fun setBottomMargin(dp: Float) {
        // Uses the system display density, so 16 dp at a density of 2.0 becomes 32 px. toInt drops
        // any fraction.
        val pixels = (Resources.getSystem().displayMetrics.density * dp).toInt()

        val layoutParams = fragment.instruction.textView.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            pixels
        )
    }

    fun resetLayout() {
        fragment.previewView.scaleX = 1f
        fragment.previewView.scaleY = 1f
        fragment.previewView.translationX = 0f
        fragment.previewView.translationY = 0f
        fragment.eyePlaceholder.zoomEye.translationX = 0f
        fragment.eyePlaceholder.zoomEye.translationY = 0f
        fragment.eyePlaceholder.zoomEyePlaceholder.translationX = 0f
        fragment.eyePlaceholder.zoomEyePlaceholder.translationY = 0f
        fragment.facePlaceholder.placeholder.resetCircle()

        val topId = anchorView.id

        // Cloning the current constraints first keeps every other constraint. Only the instruction
        // text's bottom link is replaced before the set is applied back.
        val constraintSet = ConstraintSet().apply {
            clone(fragment.contentView)

            connect(fragment.instruction.textView.id, ConstraintSet.BOTTOM, topId, ConstraintSet.TOP)
            applyTo(fragment.contentView)

        }

        setBottomMargin(0f)
    }
}

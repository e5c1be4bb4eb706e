/*
 * Animates a view's position, clip bounds and, for a TextView, its text size between two scenes.
 * captureValues records bounds, parent, clip and pixel text size into each TransitionValues.
 * createAnimator compares the two snapshots and builds up to three animators, which it plays
 * together: a path-driven top-left move, a clip-rect animation that applies the final bounds when
 * it ends, and a 0-to-1 driver that interpolates text size. While the transition runs, the view's
 * parent has layout suppressed so relayout does not overwrite the animated bounds, and it is
 * released on cancel, end and pause.
 */
package com.ralvivel.consumer.views.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.util.Property
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionValues
import kotlin.math.roundToInt

internal class TitleTransition : Transition() {
    /**
     * When true, clip bounds are captured and compared as well as position and size.
     */
    private var mResizeClip = true

    companion object {
        /**
         * These are the keys under which values are stored in TransitionValues.values.
         * getTransitionProperties reports them so the framework can compare start and end states.
         */
        private const val PROPNAME_BOUNDS = "android:changeBounds:bounds"
        private const val PROPNAME_CLIP = "android:changeBounds:clip"
        private const val PROPNAME_PARENT = "android:changeBounds:parent"
        private const val PROPNAME_WINDOW_X = "android:changeBounds:windowX"
        private const val PROPNAME_WINDOW_Y = "android:changeBounds:windowY"

        private const val PROPNAME_TEXT_SIZE = "android:changeSize:textSize"

        private val sTransitionProperties: Array<String> = arrayOf(
            PROPNAME_BOUNDS,
            PROPNAME_CLIP,
            PROPNAME_PARENT,
            PROPNAME_WINDOW_X,
            PROPNAME_WINDOW_Y,
            PROPNAME_TEXT_SIZE
        )

        /**
         * Moves the view to a new top-left corner while keeping its current width and height. The
         * getter is never needed because the animator built in ofPointF takes every value from a
         * path.
         */
        private val POSITION_PROPERTY: Property<View, PointF> = object : Property<View, PointF>(
            PointF::class.java,
            "position"
        ) {
            override fun get(view: View): PointF? {
                return null
            }

            override fun set(view: View, topLeft: PointF) {
                val left = topLeft.x.roundToInt()
                val top = topLeft.y.roundToInt()
                val right = left + view.width
                val bottom = top + view.height
                ViewUtils.setLeftTopRightBottom(view, left, top, right, bottom)
            }
        }
    }
    private var mReparent = false
    private val mTempLocation = IntArray(2)
    /**
     * Interpolates clip rectangles edge by edge for the clip animator.
     */
    private val sRectEvaluator = RectEvaluator()

    override fun getTransitionProperties(): Array<String> {
        return sTransitionProperties
    }

    private fun captureValues(values: TransitionValues) {
        val view = values.view
        // A view that was never laid out and has zero size stores nothing. createAnimator then
        // finds no parent and returns null for it.
        if (!ViewCompat.isLaidOut(view) && view.width == 0 && view.height == 0) {
            return
        }
        values.values[PROPNAME_BOUNDS] = Rect(view.left, view.top, view.right, view.bottom)
        values.values[PROPNAME_PARENT] = values.view.parent
        if (mReparent) {
            values.view.getLocationInWindow(mTempLocation)
            values.values[PROPNAME_WINDOW_X] = mTempLocation[0]
            values.values[PROPNAME_WINDOW_Y] = mTempLocation[1]
        }
        if (mResizeClip) {
            values.values[PROPNAME_CLIP] = ViewCompat.getClipBounds(view)
        }
        if (view is TextView) {
            // textSize is in pixels, matching the COMPLEX_UNIT_PX unit used when animating.
            values.values[PROPNAME_TEXT_SIZE] = view.textSize
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // No animator is created when the view is absent from either scene.
        if (startValues == null || endValues == null) {
            return null
        }

        val startValuesMap = startValues.values
        val endValuesMap = endValues.values
        val startParent = startValuesMap[PROPNAME_PARENT] as ViewGroup?
        val endParent: ViewGroup? = endValuesMap[PROPNAME_PARENT] as ViewGroup?
        if (startParent == null || endParent == null) {
            return null
        }

        val view = endValues.view
        // These casts rely on captureValues having passed its early return, which the non-null
        // parent check above ensures.
        val startBounds = startValuesMap[PROPNAME_BOUNDS] as Rect
        val endBounds = endValuesMap[PROPNAME_BOUNDS] as Rect
        val startLeft = startBounds.left
        val endLeft = endBounds.left
        val startTop = startBounds.top
        val endTop = endBounds.top
        val startRight = startBounds.right
        val endRight = endBounds.right
        val startBottom = startBounds.bottom
        val endBottom = endBounds.bottom
        val startWidth = startRight - startLeft
        val startHeight = startBottom - startTop
        val endWidth = endRight - endLeft
        val endHeight = endBottom - endTop
        val startClip: Rect? = startValuesMap[PROPNAME_CLIP] as Rect?
        val endClip: Rect? = endValuesMap[PROPNAME_CLIP] as Rect?
        val startTextSize: Float? = startValuesMap[PROPNAME_TEXT_SIZE] as Float?
        val endTextSize: Float? = endValuesMap[PROPNAME_TEXT_SIZE] as Float?


        var numChanges = 0
        // Position and size changes count only if one state has a non-zero area. For example, a
        // start of 0x0 and an end of 0x50 both have zero area, so their bounds are ignored.
        if ((startWidth != 0 && startHeight != 0) || (endWidth != 0 && endHeight != 0)) {
            if (startLeft != endLeft || startTop != endTop) {
                ++numChanges
            }
            if (startRight != endRight || startBottom != endBottom) {
                ++numChanges
            }
        }
        if ((startClip != null && startClip != endClip) || (startClip == null && endClip != null)) {
            ++numChanges
        }

        // Nothing animates unless bounds or clip changed, so a text-size change alone produces no
        // animator.
        if (numChanges <= 0) {
            return null
        }
        val changeBounds: ObjectAnimator?
        val changeClip: ObjectAnimator?

        val frameWidth = startWidth.coerceAtLeast(endWidth)
        val frameHeight = startHeight.coerceAtLeast(endHeight)
        // The view starts at its start position, sized to the larger of the two sizes so it covers
        // both states while the clip animates. For example, 100x40 and 200x30 give a 200x40 frame.
        ViewUtils.setLeftTopRightBottom(
            view, startLeft, startTop,
            startLeft + frameWidth, startTop + frameHeight
        )
        // Only the top-left moves, along the transition's pathMotion. The final size is applied by
        // the clip animator's end listener.
        if (startLeft != endLeft || startTop != endTop) {
            val topLeftPath: Path = pathMotion.getPath(
                startLeft.toFloat(), startTop.toFloat(), endLeft.toFloat(),
                endTop.toFloat()
            )
            changeBounds = ofPointF(view, POSITION_PROPERTY, topLeftPath)
        } else {
            changeBounds = null
        }
        // A missing clip counts as the full rectangle of that state. For example, with no clips,
        // (0,0,100,40) differs from (0,0,200,30), so the clip animates.
        val usedStartClip = startClip ?: Rect(0, 0, startWidth, startHeight)
        val usedEndClip = endClip ?: Rect(0, 0, endWidth, endHeight)
        if (usedStartClip != usedEndClip) {
            // The start clip is applied before the animator runs, so the first frame is already
            // clipped.
            ViewCompat.setClipBounds(view, usedStartClip)
            changeClip = ObjectAnimator.ofObject(
                view, "clipBounds", sRectEvaluator,
                usedStartClip, usedEndClip
            )
            // onAnimationEnd also fires after a cancel, so the flag stops a cancelled animation
            // from jumping to the final clip and bounds.
            changeClip.addListener(object : AnimatorListenerAdapter() {
                private var mIsCanceled = false
                override fun onAnimationCancel(animation: Animator) {
                    mIsCanceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!mIsCanceled) {
                        // endClip may be null, which removes the clip once the animation finishes.
                        ViewCompat.setClipBounds(view, endClip)
                        ViewUtils.setLeftTopRightBottom(view, endLeft, endTop, endRight, endBottom)
                    }
                }
            })
        } else {
            changeClip = null
        }

        val changeTextSize: ValueAnimator? =
            if (startTextSize != null && endTextSize != null) {
                // The animated value runs from 0 to 1 and drives linear interpolation. For
                // example, from 20px to 30px at 0.5, the size is 25px.
                ValueAnimator.ofFloat(0F, 1F).also {
                    it.addUpdateListener { animation ->
                        val factor = animation.animatedValue as Float
                        if (view is TextView) view.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            startTextSize + (endTextSize - startTextSize) * factor
                        )
                    }
                }
            } else {
                null
            }

        val transition: Animator? = mergeAnimators(
            changeBounds,
            changeClip,
            changeTextSize
        )

        val parent = view.parent
        if (parent is ViewGroup) {
            val parentGroup: ViewGroup = parent

            // Layout is suppressed on the parent so layout passes do not reset the bounds the
            // animators set. The listener is added to this transition on each call.
            suppressLayout(parentGroup, true)
            addListener(object : TransitionListenerAdapter() {
                var mCanceled = false
                override fun onTransitionCancel(transition: Transition) {
                    suppressLayout(parentGroup, false)
                    mCanceled = true
                }

                override fun onTransitionEnd(transition: Transition) {
                    // After a cancel, layout has already been released in onTransitionCancel.
                    if (!mCanceled) {
                        suppressLayout(parentGroup, false)
                    }
                    // The listener removes itself when the transition ends.
                    transition.removeListener(this)
                }

                override fun onTransitionPause(transition: Transition) {
                    suppressLayout(parentGroup, false)
                }

                override fun onTransitionResume(transition: Transition) {
                    suppressLayout(parentGroup, true)
                }
            })
        }

        return transition
    }

    /**
     * Creates an ObjectAnimator for a Path on a single Property.
     */
    private fun <T> ofPointF(target: T, property: Property<T, PointF>, path: Path): ObjectAnimator {
        return ObjectAnimator.ofObject(target, property, null, path)
    }

    /**
     * Collects the non-null animators. With none it returns null, with one it returns that
     * animator, and with two or three it plays them together in an AnimatorSet.
     */
    private fun mergeAnimators(animator1: Animator?, animator2: Animator?, animator3: Animator?): Animator? {
        val animators = mutableListOf<Animator>()
        animator1?.let { animators.add(it) }
        animator2?.let { animators.add(it) }
        animator3?.let { animators.add(it) }

        return when (animators.size) {
            0 -> null
            1 -> animators[0]
            2 -> AnimatorSet().apply { playTogether(animators[0], animators[1]) }
            3 -> AnimatorSet().apply { playTogether(animators[0], animators[1], animators[2]) }
            else -> animators[0]
        }
    }

    /**
     * On API 29 and above this calls the public ViewGroup.suppressLayout. Below that, it uses a
     * guarded call instead.
     */
    fun suppressLayout(group: ViewGroup, suppress: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress)
        } else {
            hiddenSuppressLayout(group, suppress)
        }
    }

    /**
     * This flag belongs to each TransitionTitle instance, not the class. Once a NoSuchMethodError
     * occurs, it turns later suppressLayout calls on this instance into no-ops.
     */
    private var sTryHiddenSuppressLayout = true

    private fun hiddenSuppressLayout(group: ViewGroup, suppress: Boolean) {
        if (sTryHiddenSuppressLayout) {
            try {
                group.suppressLayout(suppress)
            } catch (e: NoSuchMethodError) {
                sTryHiddenSuppressLayout = false
            }
        }
    }
}

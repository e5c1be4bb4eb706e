/*
 * Loads the zoom-eye drawable, sets it on the zoomEye image view and returns it wrapped by
 * AnimatedDrawableFactory. It matches EyePlaceholderDrawableLambda but targets the other view.
 */
package com.bribetra.dot.autocapture

import androidx.core.content.ContextCompat
import com.bribetra.dot.animation.AnimatedDrawable
import com.bribetra.dot.animation.AnimatedDrawableFactory
import com.bribetra.dot.face.commons.R

class ZoomEyeDrawableLambda(
    private val fragment: MagnifEyeAnimator
) : () -> AnimatedDrawable {
    override fun invoke(): AnimatedDrawable {
        val drawable = fragment.fragment.eyePlaceholder.zoomEye
        val image = ContextCompat.getDrawable(
            fragment.fragment.requireContext(),
            R.drawable.dot_face_magnifeye_liveness_animation_zoom_eye,
        )!!
        drawable.setImageDrawable(image)
        return AnimatedDrawableFactory.create(image)
    }
}

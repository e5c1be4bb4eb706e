/*
 * An ImageView that, on every layout pass, replaces the drawable it holds with a blurred copy. The
 * copy is turned into a bitmap, shrunk to a quarter of each side, blurred with RenderScript's
 * intrinsic blur and set back as the image. The last result is remembered so it is not blurred
 * again. The RenderScript context is created on the first blur and destroyed when the view is
 * detached.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralvivel.consumer.extensions.toBitmap
import java.util.concurrent.atomic.AtomicReference

class BlurredImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Held per view. It is null until the first blur and null again after detach, so a reattached
     * view creates a fresh context.
     */
    private val sRenderscript = AtomicReference<RenderScript>()

    private var blurredBitmap: Bitmap? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sRenderscript.getAndSet(null)?.destroy()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The blur runs on layout passes, using the drawable that is set at that moment unless it shows
        // the blurred result. ImageView reuses one drawable for setImageBitmap, so the bitmap is compared.
        setUpShadow()
    }

    private fun setUpShadow() {
        // Without this identity check, layouts after setImageBitmap would blur the already blurred
        // image again.
        if (drawable != null && (drawable as? BitmapDrawable)?.bitmap.let { it == null || it !== blurredBitmap }) {
            // Working on a new, mutated drawable leaves the displayed one unchanged. A drawable
            // without a constant state is left unblurred.
            val drawable = drawable.constantState?.newDrawable()?.mutate()
            if (drawable != null) {
                val bitmap = blur(drawable.toBitmap())
                blurredBitmap = bitmap
                setImageBitmap(bitmap)
            }
        }
    }

    private fun blur(image: Bitmap): Bitmap {
        var rs = sRenderscript.get()
        if (rs == null) {
            val tmp = RenderScript.create(context)
            rs = if (!sRenderscript.compareAndSet(null, tmp) && tmp != null) {
                tmp.destroy()
                tmp
            } else {
                sRenderscript.get()
            }
        }

        val radiusScale = 4f
        val radius = 25f

        // For example, a 400x200 image becomes 100x50 before the radius-25 blur, which cuts the
        // work and widens the blur relative to the original image.
        val bitmap = Bitmap.createScaledBitmap(image, image.width / radiusScale.toInt(), image.height / radiusScale.toInt(), true)
        // The U8_4 element used below expects 8-bit RGBA, so bitmaps in other configs are copied
        // to ARGB_8888.
        val bitmapWithBlur = if (bitmap.config != Bitmap.Config.ARGB_8888) {
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
        } else {
            bitmap
        }

        val output = Bitmap.createBitmap(bitmapWithBlur.width, bitmapWithBlur.height, Bitmap.Config.ARGB_8888)

        val input = Allocation.createFromBitmap(rs, bitmapWithBlur)
        val outputAllocation = Allocation.createTyped(rs, input.type)

        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        scriptIntrinsicBlur.setRadius(radius)
        scriptIntrinsicBlur.setInput(input)
        scriptIntrinsicBlur.forEach(outputAllocation)
        // The source bitmap passed in is recycled here, so callers must not use it after blur
        // returns.
        image.recycle()

        outputAllocation.copyTo(output)
        input.destroy()
        outputAllocation.destroy()
        scriptIntrinsicBlur.destroy()

        return output
    }
}

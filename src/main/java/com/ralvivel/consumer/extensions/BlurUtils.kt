/*
 * Produces a blurred, rotated copy of a bitmap using RenderScript's blur intrinsic. It also keeps
 * one reusable bitmap that is recreated only when the requested size changes. All blur calls share
 * a single RenderScript context held in an atomic reference. Each call creates and destroys its
 * own allocations and script.
 */
package com.ralvivel.consumer.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.util.concurrent.atomic.AtomicReference

object BlurUtils {
    private var bitmap: Bitmap? = null
    private val sRenderscript = AtomicReference<RenderScript>()

    fun blur(context: Context, image: Bitmap, blurValue: Float = 10.0f): Bitmap {

        // Ensure that only one instance of Renderscript will be created in the entire app
        val rs = sRenderscript.get() ?: RenderScript.create(context).let {
            // If another thread stored a context first, the context just created is destroyed and
            // the stored one is used.
            if (!sRenderscript.compareAndSet(null, it)) {
                it?.destroy()
            }
            sRenderscript.get()
        }

        // ARGB_8888 images are downscaled, others are only converted to ARGB_8888
        val inputBitmap = if (image.config == Bitmap.Config.ARGB_8888) {
            // The input is scaled to a quarter of its size, so a 400x200 image becomes 100x50.
            // Bitmaps in other configs keep their full size.
            Bitmap.createScaledBitmap(image, image.width / 4, image.height / 4, true)
        } else {
            image.copy(Bitmap.Config.ARGB_8888, true)
        }
        val outputBitmap = Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, Bitmap.Config.ARGB_8888)
        val inAlloc = Allocation.createFromBitmap(rs, inputBitmap)
        // The output allocation is built from the input's type, so both have the same dimensions
        // and element format.
        val outAlloc = Allocation.createTyped(rs, inAlloc.type)
        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        theIntrinsic.apply {
            setRadius(blurValue)
            setInput(inAlloc)
            forEach(outAlloc)
        }
        outAlloc.copyTo(outputBitmap)
        inAlloc.destroy()
        outAlloc.destroy()
        theIntrinsic.destroy()

        // The blurred result is rotated by 90 degrees
        val matrix = Matrix()
        matrix.postRotate(90.0f)

        // The 90-degree rotation swaps width and height, so a 100x50 blur is returned as 50x100.
        return Bitmap.createBitmap(outputBitmap, 0, 0, outputBitmap.width, outputBitmap.height, matrix, true)
    }

    /**
     * Every caller gets the same cached instance, and its pixels carry over between calls as long
     * as the requested width and height do not change.
     */
    fun allocateBitmapIfNecessary(width: Int, height: Int): Bitmap {
        when {
            bitmap == null -> bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            bitmap!!.width != width || bitmap!!.height != height -> {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
        }

        return bitmap!!
    }
}

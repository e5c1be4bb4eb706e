/*
 * Loads images into ImageViews and turns image sources into bitmaps or JPEG bytes, all through
 * Glide. The ImageView loaders pick between two paths. The rounded path center-crops the image and
 * wraps it in a circular RoundedBitmapDrawable inside a BitmapImageViewTarget override. The plain
 * path lets Glide set the view itself. The conversion functions share one builder from getGlide
 * and one target factory, getCustomTarget, which hands back either the decoded Bitmap or its JPEG
 * bytes. Results arrive asynchronously, so callers get them only through callbacks, never as
 * return values.
 */
package com.ralvivel.consumer.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * This variant has no result callback and forwards to the full overload with null, so both use one
 * code path.
 */
fun ImageView.loadImage(
    url: String?,
    placeholder: Int = 0,
    roundedImage: Boolean = false,
    forceRefresh: Boolean = false,
    hasBorder: Boolean = false,
    slightlyCrop: Boolean = false,
    centerCropped: Boolean = false,
    allowBigImage: Boolean = false,
) {
    loadImage(url, placeholder, roundedImage, forceRefresh, hasBorder, slightlyCrop, centerCropped, allowBigImage, null)
}

fun ImageView.loadImage(
    url: String?,
    placeholder: Int = 0,
    roundedImage: Boolean = false,
    forceRefresh: Boolean = false,
    hasBorder: Boolean = false,
    slightlyCrop: Boolean = false,
    centerCropped: Boolean = false,
    allowBigImage: Boolean = false,
    result: ((Bitmap?) -> Unit)?,
) {
    // A null url starts no Glide request and shows the placeholder resource directly.
    if (url == null) {
        setImageResource(placeholder)
        return
    }
    if (roundedImage) {
        // The signature is part of Glide's cache key. With forceRefresh it holds the current time,
        // so the key differs from every earlier request and the image is loaded again rather than
        // taken from cache. Without it, all requests share the empty key.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .placeholder(placeholder)
            .centerCrop()
            .signature(ObjectKey(if (forceRefresh) System.currentTimeMillis().toString() else ""))
            .into(object : BitmapImageViewTarget(this) {
                // Runs when the bitmap is ready and replaces the default handling, so the view
                // gets the circular drawable built below instead of the raw bitmap.
                override fun setResource(resource: Bitmap?) {
                    // Passes an origin of (2,2) and a size 4 px smaller in each dimension, which
                    // trims a 2-pixel margin per side. For example, a 100x80 bitmap becomes 96x76.
                    val bitmap = if (slightlyCrop) {
                        resource?.crop(
                            x = 2,
                            y = 2,
                            width = resource.width - 4,
                            height = resource.height - 4
                        )
                    } else {
                        resource
                    }
                    val drawableRounded = bitmap?.let {
                        // The border is added to the already cropped bitmap, before it is made
                        // circular.
                        val bitmapWithBorder = if (hasBorder) bitmap.createBitmapWithBorder(1f, Color.GRAY) else bitmap
                        RoundedBitmapDrawableFactory.create(resources, bitmapWithBorder).apply {
                            isCircular = true
                        }
                    }
                    setImageDrawable(drawableRounded)
                    // The callback gets the cropped bitmap, without the border or the circular
                    // mask.
                    result?.invoke(bitmap)
                }
            })
    } else {
        // On this path the callback fires at once with null, before the load even starts, so
        // callers never receive a bitmap from it.
        result?.invoke(null)
        Glide.with(context)
            .load(url)
            .signature(ObjectKey(if (forceRefresh) System.currentTimeMillis().toString() else ""))
            .placeholder(placeholder)
            // centerCropped fills the view, cropping the image; allowBigImage keeps its full resolution.
            .let { if (centerCropped) it.centerCrop() else it }
            .let { if (allowBigImage) it.override(Target.SIZE_ORIGINAL) else it }
            .into(this)
    }
}

/**
 * Same two paths as the URL loader, but with no forceRefresh, cropping, border or result callback.
 */
fun ImageView.loadImage(
    byteArray: ByteArray,
    placeholder: Int = 0,
    roundedImage: Boolean = false,
) {
    if (roundedImage) {
        Glide.with(context)
            .asBitmap()
            .load(byteArray)
            .placeholder(placeholder)
            .centerCrop()
            .into(object : BitmapImageViewTarget(this) {
                override fun setResource(resource: Bitmap?) {

                    RoundedBitmapDrawableFactory.create(context.resources, resource).apply {
                        isCircular = true
                        // this@loadImage names the ImageView, because inside apply "this" is the
                        // drawable.
                        this@loadImage.setImageDrawable(this)
                    }
                }
            })
    } else {
        Glide.with(context)
            .load(byteArray)
            .placeholder(placeholder)
            .into(this)
    }
}

/**
 * forceRefresh affects only the rounded path, since the plain path sets no signature.
 */
fun ImageView.loadImage(
    file: File,
    placeholder: Int = 0,
    roundedImage: Boolean = false,
    forceRefresh: Boolean = false,
) {
    if (roundedImage) {
        Glide.with(context)
            .asBitmap()
            .load(file)
            .placeholder(placeholder)
            .centerCrop()
            .signature(ObjectKey(if (forceRefresh) System.currentTimeMillis().toString() else ""))
            .into(object : BitmapImageViewTarget(this) {
                override fun setResource(resource: Bitmap?) {
                    RoundedBitmapDrawableFactory.create(context.resources, resource).apply {
                        isCircular = true
                        this@loadImage.setImageDrawable(this)
                    }
                }
            })
    } else {
        Glide.with(context)
            .load(file)
            .placeholder(placeholder)
            .into(this)
    }
}

/**
 * Decodes at most 400x900 through override, then shows the result as a circular drawable with no
 * placeholder.
 */
fun ImageView.setImageMaskUrl(uri: Uri, forceRefresh: Boolean = false) {
    Glide.with(context)
        .asBitmap()
        .load(uri)
        .override(400, 900)
        .signature(ObjectKey(if (forceRefresh) System.currentTimeMillis().toString() else ""))
        .into(object : BitmapImageViewTarget(this) {
            override fun setResource(resource: Bitmap?) {
                RoundedBitmapDrawableFactory.create(context.resources, resource).apply {
                    isCircular = true
                    this@setImageMaskUrl.setImageDrawable(this)
                }
            }
        })
}

/**
 * Palette.generate() runs synchronously on the calling thread and returns only once the palette is
 * computed.
 */
fun createPaletteSync(bitmap: Bitmap): Palette = Palette.from(bitmap).generate()

/**
 * Shared builder for every converter below. Bitmaps are center-cropped and never written to the
 * disk cache, so each conversion decodes its source again. A new builder is made on each call, so
 * options don't carry over between requests.
 */
private fun getGlide(context: Context) = Glide.with(context)
    .asBitmap()
    .centerCrop()
    .diskCacheStrategy(DiskCacheStrategy.NONE)

/**
 * The target overrides only onResourceReady and onLoadCleared, so a failed load never calls the
 * callback.
 */
fun imageUrlToBitmapByteArray(
    context: Context,
    imageUrl: String,
    width: Int? = null,
    height: Int? = null,
    callback: (ByteArray) -> Unit,
) {
    getGlide(context)
        .load(imageUrl)
        .into(getCustomTarget(width, height, byteArrayCallback = { callback.invoke(it) }, bitmapCallback = null))
}

fun imageFileToBitmapByteArray(
    context: Context,
    file: File,
    width: Int? = null,
    height: Int? = null,
    callback: (ByteArray) -> Unit,
) {
    getGlide(context)
        .load(file)
        .into(getCustomTarget(width, height, byteArrayCallback = { callback.invoke(it) }, bitmapCallback = null))
}

fun imageByteArrayToBitmapByteArray(
    context: Context,
    byteArray: ByteArray,
    width: Int? = null,
    height: Int? = null,
    callback: (ByteArray) -> Unit,
) {
    getGlide(context)
        .load(byteArray)
        .into(getCustomTarget(width, height, byteArrayCallback = { callback.invoke(it) }, bitmapCallback = null))
}

fun imageUriToBitmapByteArray(
    context: Context,
    uri: Uri,
    width: Int? = null,
    height: Int? = null,
    callback: (ByteArray) -> Unit,
) {
    getGlide(context)
        .load(uri)
        .into(getCustomTarget(width, height, byteArrayCallback = { callback.invoke(it) }, bitmapCallback = null))
}

fun imageUrlToBitmap(
    context: Context,
    imageUrl: String,
    width: Int? = null,
    height: Int? = null,
    callback: (Bitmap) -> Unit,
) {
    getGlide(context)
        .load(imageUrl)
        .into(getCustomTarget(width, height, byteArrayCallback = null, bitmapCallback = { callback.invoke(it) }))
}

fun imageFileToBitmap(
    context: Context,
    file: File,
    width: Int? = null,
    height: Int? = null,
    callback: (Bitmap) -> Unit,
) {
    getGlide(context)
        .load(file)
        .into(getCustomTarget(width, height, byteArrayCallback = null, bitmapCallback = { callback.invoke(it) }))
}

fun imageByteArrayToBitmap(
    context: Context,
    byteArray: ByteArray,
    width: Int? = null,
    height: Int? = null,
    callback: (Bitmap) -> Unit,
) {
    getGlide(context)
        .load(byteArray)
        .into(getCustomTarget(width, height, byteArrayCallback = null, bitmapCallback = { callback.invoke(it) }))
}

fun imageUriToBitmap(
    context: Context,
    uri: Uri,
    width: Int? = null,
    height: Int? = null,
    callback: (Bitmap) -> Unit,
) {
    getGlide(context)
        .load(uri)
        .into(getCustomTarget(width, height, byteArrayCallback = null, bitmapCallback = { callback.invoke(it) }))
}

/**
 * Width and height are used only when both are given. For example, width 200 with a null height
 * falls back to the no-argument CustomTarget, which asks Glide for the original size. When
 * byteArrayCallback is set it takes precedence and bitmapCallback is ignored.
 */
private fun getCustomTarget(
    width: Int? = null,
    height: Int? = null,
    byteArrayCallback: ((ByteArray) -> Unit)?,
    bitmapCallback: ((Bitmap) -> Unit)?,
): CustomTarget<Bitmap> {
    return if (width != null && height != null) {
        object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (byteArrayCallback != null) {
                    resource.toByteArray {
                        byteArrayCallback.invoke(it)
                    }
                } else {
                    bitmapCallback?.invoke(resource)
                }
            }

            /**
             * Nothing to release here: the bitmap goes straight to the callback and is not kept.
             */
            override fun onLoadCleared(placeholder: Drawable?) {}
        }
    } else {
        object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (byteArrayCallback != null) {
                    resource.toByteArray {
                        byteArrayCallback.invoke(it)
                    }
                } else {
                    bitmapCallback?.invoke(resource)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
    }
}

/**
 * Compresses to JPEG at quality 80, so any transparency is lost. The callback runs synchronously
 * inside use, before the stream is closed.
 */
private fun Bitmap.toByteArray(callback: (ByteArray) -> Unit) {
    ByteArrayOutputStream().use { outputStream ->
        this.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        val byteArray = outputStream.toByteArray()
        callback.invoke(byteArray)
        outputStream.flush()
    }
}

/**
 * Saturation 0 renders the image in grayscale. Passing false sets the filter to null, which
 * removes any color filter on the view, not just this one.
 */
fun ImageView.applyBlackAndWhiteFilter(enabled: Boolean) {
    val colorMatrix = ColorMatrix()
    colorMatrix.setSaturation(0f)
    val filter = ColorMatrixColorFilter(colorMatrix)
    colorFilter = if (enabled) filter else null
}

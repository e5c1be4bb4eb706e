/*
 * Data binding adapters and helpers for list and image views. bindingFrom reuses or inflates a
 * binding so adapters can recycle views. Each image adapter first asks canStartLoadImage, so no
 * Glide load starts for a finishing activity. pinSelected animates a pin between shown and hidden
 * states and keeps its state in the view tag, and background paints a flat color.
 */
package com.ralvivel.consumer.legacy

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvivel.consumer.extensions.dp

/**
 * Returns the binding already attached to convertView when there is one, and otherwise inflates
 * layoutId without a parent.
 */
@Suppress("UNCHECKED_CAST")
fun <T: ViewDataBinding> bindingFrom(context: Context, convertView: View?, @LayoutRes layoutId: Int): T {
    var binding: T? = null
    if (convertView != null) {
        binding = DataBindingUtil.findBinding(convertView)
    }
    if (binding != null) {
        return binding
    } else {
        // Inflate
        val inflate = LayoutInflater.from(context)
        // The cast is unchecked, so T must be the binding class generated for layoutId, or a
        // ClassCastException surfaces where the result is used.
        return DataBindingUtil.inflate<ViewDataBinding>(inflate, layoutId, null, false) as T
    }
}


/**
 * Only a finishing AppCompatActivity blocks loading, and any other context, including a plain
 * Activity, returns true.
 */
fun Context.canStartLoadImage() =
    !(this is AppCompatActivity && this.isFinishing)

/**
 * Loads at a fixed 600 by 400 size with both the disk and memory caches off, so each bind fetches
 * the uri again.
 */
@BindingAdapter("imageUri")
fun ImageView.setImageUri(uri: Uri) {
    if (context.canStartLoadImage()) {
        Glide
            .with(context)
            .load(uri)
            .override(600, 400)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(this)
    }
}

@BindingAdapter("imageDrawable")
fun ImageView.setImageDrawable(drawable: Drawable?) {
    if (context.canStartLoadImage() && drawable != null) {
        setImageDrawable(drawable)
    }
}

/**
 * Because requireAll is false, data binding calls this even when some attributes are absent and
 * passes null or false for them. disableCache turns off only the disk cache.
 */
@BindingAdapter(value = ["imageByte", "placeholder", "disableCache"], requireAll = false)
fun ImageView.setImageByteArray(url: ByteArray?, placeholder: Drawable?, disableCache: Boolean) {
    if (context.canStartLoadImage()) {
        val requestBuilder = Glide
            .with(context)
            .load(url)

        if (placeholder != null)
            requestBuilder.placeholder(placeholder)

        if (disableCache)
            requestBuilder
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(this)
        else
            requestBuilder
                .into(this)
    }
}

@BindingAdapter(value = ["imageUrl", "placeholder", "disableCache"], requireAll = false)
fun ImageView.setImageUrl(remoteImage: String = "", placeholder: Drawable?, disableCache: Boolean) {
    if (context.canStartLoadImage()) {
        val requestBuilder = Glide
            .with(context)
            .load(remoteImage)

        if (placeholder != null)
            requestBuilder.placeholder(placeholder)

        if (disableCache)
            requestBuilder
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(this)
        else
            requestBuilder
                .into(this)
    }
}

//Animate pin scale when selected changes
@BindingAdapter("pinSelected")
fun View.pinSelected(isSelected: Boolean) {
    // The tag stores the last state applied. With no Boolean tag yet, the default is the opposite
    // of isSelected, so the first bind always animates, and a repeat of the same value does
    // nothing.
    val animated = tag as? Boolean ?: !isSelected
    if (animated != isSelected) {
        tag = isSelected
        ViewCompat
            .animate(this)
            .scaleX(if (isSelected) 1f else 0f)
            .scaleY(if (isSelected) 1f else 0f)
            .translationY(if (isSelected) 0f else 4f.dp)
            .alpha(if (isSelected) 1f else 0.3f)
            .setDuration(150)
            .start()
    }
}

//Paint background with color
@BindingAdapter("background")
fun View.background(color: Int) {
    // Both gradient stops get the same color, so the linear gradient draws as a solid rectangle.
    val colors = IntArray(2)
    colors[0] = color
    colors[1] = color
    val drawable = GradientDrawable()
    drawable.colors = colors
    drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
    drawable.shape = GradientDrawable.RECTANGLE
    background = drawable
}

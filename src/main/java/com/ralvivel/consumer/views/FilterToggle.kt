/*
 * A settings-style row that pairs a title and an optional image with a toggle whose checked state,
 * text and image visibility are read straight from the child views. The constructor reads
 * filterChecked, filterText and filterImage from XML, then applies the LARGE size. Each toggleSize
 * change scales the toggle and rebuilds its margins, and a click listener set from outside flips
 * the toggle before it is called.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ralvivel.consumer.views.databinding.ViewFilterToggleBinding

class FilterToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * This binding has to be declared above the init block, because Kotlin runs property
     * initializers and init blocks in source order, and the setters called in init use it.
     */
    private val binding: ViewFilterToggleBinding = ViewFilterToggleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The getter reads the toggle itself, so the value also follows changes made by clicks.
     */
    var isChecked: Boolean = false
        get() = binding.toggle.isChecked
        set(value) {
            field = value
            binding.toggle.isChecked = value
        }

    var text: CharSequence = ""
        get() = binding.title.text
        set(value) {
            field = value
            binding.title.text = value
        }

    var imageVisible: Boolean = false
        get() = binding.image.isVisible
        set(value) {
            field = value
            binding.image.isVisible = value
        }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The handler is attached to the binding root, not to this view, and the root is what gets
        // passed to the listener. The toggle flips first, so the listener sees the new isChecked.
        // Passing null still installs a handler that flips the toggle.
        binding.root.setOnClickListener {
            binding.toggle.isChecked = !isChecked
            listener?.onClick(it)
        }
    }

    fun setImageResource(resId: Int) {
        binding.image.setImageResource(resId)
    }

    // Define an enum for toggle sizes
    enum class ToggleSize(val scale: Float) {
        SMALL(0.5f),
        MEDIUM(0.75f),
        LARGE(1.0f)
    }

    private val spacingSmall by lazy {
        resources.getDimensionPixelOffset(com.ralvivel.consumer.resources.R.dimen.spacing_1)
    }
    private val spacingMedium by lazy {
        resources.getDimensionPixelOffset(com.ralvivel.consumer.resources.R.dimen.spacing_1_5)
    }
    private val spacingLarge by lazy {
        resources.getDimensionPixelOffset(com.ralvivel.consumer.resources.R.dimen.spacing_2)
    }

    /**
     * The property initializer skips the setter, which is why init assigns LARGE again to apply
     * the scale and margins.
     */
    var toggleSize: ToggleSize = ToggleSize.LARGE // Default to LARGE
        set(value) {
            field = value
            binding.toggle.apply {
                // Scaling changes only how the toggle is drawn, not its measured size.
                scaleX = value.scale
                scaleY = value.scale
            }
            updateToggleMargin(value)
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FilterToggle, 0, 0).apply {
            try {
                isChecked = getBoolean(R.styleable.FilterToggle_filterChecked, false)
                text = getString(R.styleable.FilterToggle_filterText) ?: ""
                val imageRes = getResourceId(R.styleable.FilterToggle_filterImage, 0)
                // A value of 0 means the attribute was absent, so the image is left alone.
                if(imageRes != 0) binding.image.setImageResource(imageRes)
            } finally {
                recycle()
            }
        }

        // Apply default size, which will set the margins correctly
        toggleSize = ToggleSize.LARGE
    }

    private fun updateToggleMargin(toggleSize: ToggleSize) {
        // For example, SMALL gives vertical spacing_1_5 and horizontal spacing_1, while MEDIUM and
        // LARGE share spacing_2 and spacing_1_5.
        val (verticalMargin, horizontalMargin) = when (toggleSize) {
            ToggleSize.SMALL -> Pair(spacingMedium, spacingSmall)
            ToggleSize.MEDIUM -> Pair(spacingLarge, spacingMedium)
            ToggleSize.LARGE -> Pair(spacingLarge, spacingMedium)
        }
        // A fresh params object replaces any params from the layout file, leaving only
        // wrap-content sizing and these margins.
        binding.toggle.layoutParams = (LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )).apply {
            setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        }
    }
}

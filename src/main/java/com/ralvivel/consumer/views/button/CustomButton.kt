/*
 * Wraps a MaterialButton and a circular progress indicator inside a ConstraintLayout, and passes
 * text, checked, enabled and clickable state on to the inner button. The init block reads XML
 * attributes: size and icon go straight to the inner button, while loading, text and type are
 * stored and applied only when initStyle runs. Setting style colors the button from
 * CustomButtonStyle resources. isLoading tints text and icon transparent and shows the indicator,
 * and click listeners ignore taps while loading.
 */
package com.ralvivel.consumer.views.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.ViewCustomButtonBinding

open class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the button and indicator become children of this layout.
     * It is declared before the init block, so it exists when attributes are applied.
     */
    private val binding =
        ViewCustomButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Used while loading to hide the label and icon without changing the layout.
     */
    private val transparentColor by lazy {
        ContextCompat.getColorStateList(context, R.color.transparent)
    }

    /**
     * Holds the buttonLoading attribute until initStyle decides whether to start in the loading
     * state.
     */
    private var buttonLoading: Boolean = false

    /**
     * The getter reads the inner button, so the backing field only records the last value set
     * through this property; text and buttonClickable work the same way.
     */
    var isCheckable: Boolean = false
        get() = binding.customButtonMaterialButton.isCheckable
        set(value) {
            field = value
            binding.customButtonMaterialButton.isCheckable = value
        }

    var isChecked: Boolean = false
        get() = binding.customButtonMaterialButton.isChecked
        set(value) {
            field = value
            binding.customButtonMaterialButton.isChecked = value
        }

    /**
     * Comes from the buttonType attribute, default 1. initStyle gives type 3 compact padding and
     * corners, and allows the starting loading state only for type 1.
     */
    private var buttonType: Int = 1
    private var buttonText: String = ""

    var text: CharSequence = ""
        get() = binding.customButtonMaterialButton.text
        set(value) {
            field = value
            binding.customButtonMaterialButton.text = value
        }

    /**
     * When true, text and icon are tinted transparent instead of cleared, so the button keeps its
     * size under the indicator. When false, the style's colors are restored; they stay unchanged
     * if no style is set.
     */
    var isLoading: Boolean = false
        set(value) {
            field = value
            if (value) {
                // If the transparent color cannot be resolved, text and icon keep their colors
                // while the indicator still shows.
                transparentColor?.let {
                    binding.customButtonMaterialButton.setTextColor(it)
                    binding.customButtonMaterialButton.iconTint = it
                }
                binding.customButtonProgressIndicator.visibility = View.VISIBLE
            } else {
                getStyleTextColor()?.let {
                    binding.customButtonMaterialButton.setTextColor(it)
                }
                getStyleIconColor()?.let {
                    binding.customButtonMaterialButton.iconTint = it
                }
                binding.customButtonProgressIndicator.visibility = View.GONE
            }
        }

    /**
     * For Java the isLoading property already creates a setter named setLoading, so this function
     * needs a different JVM name to avoid a clash.
     */
    @JvmName("setLoadingState")
    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    var style: CustomButtonStyle? = null
        set(value) {
            field = value
            // A null style is stored but changes no colors, so the previous ones stay in place.
            value?.let { style ->
                binding.customButtonMaterialButton.backgroundTintList =
                    ContextCompat.getColorStateList(context, style.backgroundColorRes)
                // While loading, text and icon stay transparent; the new colors are picked up when
                // isLoading turns false.
                if (!isLoading) {
                    binding.customButtonMaterialButton.iconTint = getStyleIconColor()
                    getStyleTextColor()?.let {
                        binding.customButtonMaterialButton.setTextColor(it)
                    }
                }
                // The indicator uses the default of the text color, so it contrasts with the
                // background the same way the label does.
                getStyleTextColor()?.let { textColor ->
                    binding.customButtonProgressIndicator.setIndicatorColor(textColor.defaultColor)
                }
            }
        }

    /**
     * Resolves the current style's color on each call. It returns null when no style is set, and
     * callers then keep the current color.
     */
    private fun getStyleTextColor(): ColorStateList? {
        style?.let {
            return ContextCompat.getColorStateList(context, it.textColorRes)
        }
        return null
    }

    private fun getStyleIconColor(): ColorStateList? {
        style?.let {
            return ContextCompat.getColorStateList(context, it.iconColorRes)
        }
        return null
    }

    val button: MaterialButton
        get() = binding.customButtonMaterialButton

    val loader: CircularProgressIndicator
        get() = binding.customButtonProgressIndicator

    /**
     * Depends on the base init having already stored buttonText, buttonType and buttonLoading,
     * which holds when CameraButton calls it from its own init. For example, type 3 with
     * buttonLoading true gives compact padding but no loading state, because loading requires type
     * 1.
     */
    fun initStyle(style: CustomButtonStyle) {
        // Replaces any text set earlier with the XML buttonText, which is empty if the attribute
        // is absent.
        binding.customButtonMaterialButton.text = buttonText
        if (buttonType == 3) {
            val topBottomPadding = resources.getDimensionPixelOffset(R.dimen.spacing_1)
            val startEndPadding = resources.getDimensionPixelOffset(R.dimen.spacing_2)
            binding.customButtonMaterialButton.setCornerRadiusResource(R.dimen.border_radius_1_5)
            binding.customButtonMaterialButton.setPadding(
                startEndPadding, topBottomPadding, startEndPadding, topBottomPadding
            )
        }
        this.style = style
        // Style is set first, so when loading is off the isLoading setter can restore the style's
        // colors.
        isLoading = buttonLoading && buttonType == 1
    }

    fun changeStyle(style: CustomButtonStyle) {
        this.style = style
        invalidate()
    }

    /**
     * The listener goes on the inner button, which receives the taps, and is wrapped so taps are
     * dropped while loading. Passing null still installs a wrapper that does nothing.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.customButtonMaterialButton.setOnClickListener {
            if (!isLoading) {
                listener?.onClick(it)
            }
        }
    }

    /**
     * Enabled state lives only on the inner button; this layout's own enabled flag is never
     * changed.
     */
    override fun isEnabled(): Boolean {
        return binding.customButtonMaterialButton.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        binding.customButtonMaterialButton.isEnabled = enabled
    }

    var buttonClickable: Boolean = true
        get() {
            return binding.customButtonMaterialButton.isClickable
        }
        set(value) {
            field = value
            binding.customButtonMaterialButton.isClickable = value
        }

    init {
        // Copies android:minWidth and android:minHeight from the layout attributes to the inner
        // button, with 0 as the default.
        context.obtainStyledAttributes(
            attrs,
            androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout,
            0,
            0
        ).apply {
            try {
                getDimensionPixelOffset(
                    androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout_android_minWidth,
                    0
                ).let {
                    binding.customButtonMaterialButton.minWidth = it
                }
                getDimensionPixelOffset(
                    androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout_android_minHeight,
                    0
                ).let {
                    binding.customButtonMaterialButton.minHeight = it
                }
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }

        context.obtainStyledAttributes(
            attrs,
            com.google.android.material.R.styleable.MaterialButton,
            0,
            0
        ).apply {
            try {
                // An icon is set only when a resource id is given; gravity defaults to start.
                getResourceId(com.google.android.material.R.styleable.MaterialButton_icon, 0).let {
                    if (it != 0) {
                        binding.customButtonMaterialButton.icon =
                            ContextCompat.getDrawable(context, it)
                    }
                }

                getInteger(
                    com.google.android.material.R.styleable.MaterialButton_iconGravity,
                    MaterialButton.ICON_GRAVITY_START
                ).let {
                    binding.customButtonMaterialButton.iconGravity = it
                }
            } finally {
                recycle()
            }
        }

        context.obtainStyledAttributes(
            attrs,
            com.ralvivel.consumer.views.R.styleable.CustomButton,
            0,
            0
        ).apply {
            try {

                // Loading, text and type are only stored here, while enabled, checked and
                // clickable take effect on the inner button at once.
                getBoolean(
                    com.ralvivel.consumer.views.R.styleable.CustomButton_buttonLoading, false
                ).let {
                    buttonLoading = it
                }

                buttonText = getString(
                    com.ralvivel.consumer.views.R.styleable.CustomButton_buttonText
                ).orEmpty()

                buttonType = getInteger(
                    com.ralvivel.consumer.views.R.styleable.CustomButton_buttonType, 1
                )

                buttonClickable = getBoolean(
                    com.ralvivel.consumer.views.R.styleable.CustomButton_buttonClickable, true
                )

                isEnabled = getBoolean(
                    com.ralvivel.consumer.views.R.styleable.CustomButton_buttonEnabled, true
                )

                isChecked = getBoolean(
                    com.ralvivel.consumer.views.R.styleable.CustomButton_buttonChecked, false
                )
            } finally {
                recycle()
            }
        }

    }
}

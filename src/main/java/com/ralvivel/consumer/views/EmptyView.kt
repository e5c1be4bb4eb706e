/*
 * Shows an empty state as a vertical, horizontally centered column with a title, an optional HTML
 * message, an optional image and one action button drawn in either a regular or a light style. The
 * constructor inflates the child views and sets padding, orientation and gravity; after that, each
 * bind call fills every child from an EmptyViewConfig. Every call sets the visibility of the
 * message, both buttons and the image again, so one instance can be reused for different configs.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.views.databinding.ViewSearchEmptyBinding

/**
 * Vertical LinearLayout with horizontally centered content
 * to display empty states with (optional) image, title, description and button.
 *
 * There is a general use case that doesn't cover all edge cases,
 * so in case it doesn't suit all your needs, feel free to create your custom layout.
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ViewSearchEmptyBinding

    init {
        binding = ViewSearchEmptyBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // getDimension returns pixels as a float, and toInt drops the fraction, so the same value
        // pads all four sides.
        val padding = resources.getDimension(com.ralvivel.consumer.resources.R.dimen.spacing_8).toInt()
        setPadding(padding, padding, padding, padding)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    data class EmptyViewConfig(
        val title: String,
        val message: String? = null,
        val actionButton: EmptyViewButton? = null,
        @DrawableRes
        val imageResource: Int? = null,
    )

    data class EmptyViewButton(
        val text: String,
        val onButtonClick: () -> Unit,
        val isLight: Boolean = false,
    )

    /**
     * The title is always set, while every other part is hidden when its config value is null.
     */
    fun bind(config: EmptyViewConfig) {
        with(binding) {
            emptyViewTitle.text = config.title
            emptyViewMessage.apply {
                // A blank message such as "  " is hidden just like null, so an empty line never
                // takes up space.
                if (config.message.isNotNullOrBlank()) {
                    text = config.message!!.fromHtml()
                    setVisible()
                } else {
                    setGone()
                }
            }
            emptyViewButton.apply {
                // Both buttons get the same text and click handler. isLight only decides which one
                // gets true passed to show, so the two always receive opposite flags.
                config.actionButton?.let { button ->
                    text = button.text
                    setOnClickListener {
                        config.actionButton.onButtonClick.invoke()
                    }
                    show(!button.isLight)
                } ?: run {
                    setGone()
                }
            }
            emptyViewButtonLight.apply {
                config.actionButton?.let { button ->
                    text = button.text
                    setOnClickListener {
                        config.actionButton.onButtonClick.invoke()
                    }
                    show(button.isLight)
                } ?: run {
                    setGone()
                }
            }
            // A null imageResource hides the image view, so a drawable from an earlier bind does
            // not stay visible.
            config.imageResource?.let { resource ->
                emptyViewImage.setImageResource(resource)
                emptyViewImage.setVisible()
            } ?: run {
                emptyViewImage.setGone()
            }
        }
    }
}

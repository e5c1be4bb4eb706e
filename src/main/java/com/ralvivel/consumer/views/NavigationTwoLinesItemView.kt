/*
 * A padded, full-width row showing a title over a message, filled either from XML attributes at
 * inflation or later through bind with a NavigationTwoLinesItemViewModel. init inflates the layout
 * before it reads the attributes, so the bind call made from there finds the title and message
 * views.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.extensions.inflate

class NavigationTwoLinesItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    data class NavigationTwoLinesItemViewModel(
        val title: String,
        val message: String,
        @DrawableRes val background: Int? = null
    )

    init {
        inflate(R.layout.view_navigation_two_lines_item)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        val sidePadding = resources.getDimension(com.ralvivel.consumer.resources.R.dimen.spacing_4).toInt()
        setPadding(sidePadding, sidePadding, sidePadding, sidePadding)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationTwoLinesItemView)
        try {
            val iconTitle = typedArray
                .getString(R.styleable.NavigationTwoLinesItemView_title)
            val iconMessage = typedArray
                .getString(R.styleable.NavigationTwoLinesItemView_message)

            // Both title and message must be set in XML; if either is missing, the text views keep
            // their layout defaults until bind is called.
            if (iconTitle != null && iconMessage != null) {
                bind(
                    NavigationTwoLinesItemViewModel(
                        title = iconTitle,
                        message = iconMessage
                    )
                )
            }
        } finally {
            // The finally block recycles the TypedArray even if bind throws.
            typedArray.recycle()
        }
    }

    fun bind(model: NavigationTwoLinesItemViewModel) {
        // A null background keeps the current one, so rebinding a row that had a background with a
        // model lacking one does not clear it.
        model.background?.let {
            background = ContextCompat.getDrawable(context, it)
        }

        val titleTextView = findViewById<TextView>(R.id.navigational_title)
        titleTextView.text = model.title

        findViewById<TextView>(R.id.navigational_message).text = model.message
    }
}

/*
 * A horizontal navigation row with an icon, a title and an optional message, inflated from one of
 * two layouts chosen by the isRegistration XML attribute. Both layouts must supply the
 * navigational_icon, navigational_title and navigational_message ids that bind looks up. bind
 * loads the icon from a URL with a placeholder, hides the message when it is null or blank, and
 * installs the model's click handler.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ralvivel.consumer.extensions.inflate
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.loadImage

class NavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    data class NavigationItemViewModel(
        val iconUrl: String,
        val title: String,
        val message: String? = null,
        @DrawableRes val iconPlaceholder: Int = 0,
        val onCLick: () -> Unit
    )

    init {
        /**
         * Attributes are read before inflating because they decide which layout to use, and the
         * TypedArray is recycled right after that choice.
         */
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationItemView)
        val isRegistration =
            typedArray.getBoolean(R.styleable.NavigationItemView_isRegistration, false)
        inflate(
            if (isRegistration) {
                R.layout.view_navigation_item_registration
            } else {
                R.layout.view_navigation_item
            }
        )
        typedArray.recycle()
        val spacing = resources.getDimensionPixelOffset(com.ralvivel.consumer.resources.R.dimen.spacing_3)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setPadding(0, spacing, 0, spacing)
        gravity = Gravity.CENTER_VERTICAL
    }

    fun bind(model: NavigationItemViewModel) {
        findViewById<ImageView>(R.id.navigational_icon).loadImage(model.iconUrl, model.iconPlaceholder)
        val titleTextView = findViewById<TextView>(R.id.navigational_title)
        titleTextView.text = model.title

        val messageTextView = findViewById<TextView>(R.id.navigational_message)

        if (model.message.isNotNullOrBlank()) {
            messageTextView.text = model.message
            messageTextView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a missing message takes no space and a rebound row
            // hides any message it showed earlier.
            messageTextView.visibility = View.GONE
        }

        setOnClickListener {
            model.onCLick.invoke()
        }
    }
}

/*
 * A white, fixed-height row holding a single title; bind fills the title from a
 * ListItemSimpleViewModel and makes the row clickable only when the model carries a handler, so a
 * reused row can be rebound between clickable and non-clickable states.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.extensions.inflate

class ListItemSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    data class ListItemSimpleViewModel(
        val title: String,
        val onClick: (() -> Unit)? = null
    )

    init {
        inflate(R.layout.item_simple)
        /**
         * Width fills the parent and height comes from the size_standard dimension; getDimension
         * returns a float, which toInt truncates.
         */
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimension(com.ralvivel.consumer.resources.R.dimen.size_standard).toInt()
        )
        val sidePadding = resources.getDimension(com.ralvivel.consumer.resources.R.dimen.spacing_4).toInt()
        setPadding(sidePadding, 0, sidePadding, 0)
        setBackgroundColor(ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.white))
    }

    fun bind(viewModel: ListItemSimpleViewModel) {
        val titleTextView = findViewById<TextView>(R.id.title)
        titleTextView.text = viewModel.title

        // Only models that carry a handler get a click listener; with no onClick, bind clears any earlier one.
        if (viewModel.onClick != null) {
            setOnClickListener {
                viewModel.onClick.invoke()
            }
        } else {
            setOnClickListener(null)
            // setOnClickListener makes the view clickable even when passed null, so clickability
            // is switched off afterwards.
            isClickable = false
        }
    }
}

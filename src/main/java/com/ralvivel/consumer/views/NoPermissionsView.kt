/*
 * Shows a centred, vertical permission prompt with an optional icon, a title, a message and one
 * button. A tap on the button is handed back through the bound model's callback. The layout is
 * inflated into this view at construction, and bind fills it from a NoPermissionsViewModel.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.views.databinding.ViewPermissionsEmptyBinding

class NoPermissionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewPermissionsEmptyBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Width matches the parent and height wraps the content. The same spacing_8 padding then
        // goes on all four sides.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        val padding8 = resources.getDimension(com.ralvivel.consumer.resources.R.dimen.spacing_8).toInt()
        setPadding(padding8, padding8, padding8, padding8)
        layoutParams = params
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    data class NoPermissionsViewModel(val image: Drawable? = null,
                                      val title: String?,
                                      val message: String?,
                                      val buttonText: String,
                                      val allowButtonTapped: () -> Unit)

    fun bind(viewModel: NoPermissionsViewModel) {
        /**
         * With a null image the icon is neither set nor hidden, so it keeps whatever visibility it
         * already had.
         */
        viewModel.image?.let {
            binding.noPermissionsViewIcon.setImageDrawable(it)
            binding.noPermissionsViewIcon.setVisible()
        }
        binding.noPermissionsViewTitle.text = viewModel.title
        binding.noPermissionsViewMessage.text = viewModel.message
        binding.noPermissionsViewAllowButton.text = viewModel.buttonText
        /**
         * Each bind replaces the earlier click listener, so only the latest model's callback runs.
         */
        binding.noPermissionsViewAllowButton.setOnClickListener { viewModel.allowButtonTapped() }
    }
}

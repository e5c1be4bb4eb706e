/*
 * Inflates the popup layout into this LinearLayout and exposes its title and description text as
 * properties. Reads go straight to the bound TextViews, so the backing fields only mirror the last
 * assigned value.
 */
package com.ralvivel.consumer.views.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralvivel.consumer.views.databinding.ViewNotificationPopupBinding

class NotificationPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Passing true attaches the inflated layout to this view once, at construction.
     */
    private val binding =
        ViewNotificationPopupBinding.inflate(LayoutInflater.from(context), this, true)

    var title: CharSequence = ""
        get() = binding.title.text
        set(value) {
            binding.title.text = value
            field = value
        }

    var description: CharSequence = ""
        get() = binding.description.text
        set(value) {
            binding.description.text = value
            field = value
        }
}

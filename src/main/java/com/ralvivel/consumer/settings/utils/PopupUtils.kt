/*
 * Shows a popup menu at an anchor view listing each pair's capitalized second value, checks the
 * entry matching the current key, and passes the chosen key to a callback.
 */
package com.ralvivel.consumer.settings.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.ralvivel.consumer.extensions.capitalize
import java.util.Locale

object PopupUtils {

    fun showSelectionPopup(
        context: Context,
        anchorView: View,
        items: List<Pair<String, String>>,
        currentSelectedKey: String,
        onItemSelected: (String) -> Unit
    ) {
        val menu = PopupMenu(
            context,
            anchorView,
            Gravity.BOTTOM or Gravity.END,
            android.R.attr.actionOverflowMenuStyle,
            0
        )
        // The list index serves as both item id and order, so the click handler maps back to the
        // pair through order.
        items.forEachIndexed { i, pair ->
            menu.menu.add(0, i, i, pair.second.capitalize(Locale.getDefault())).apply {
                isChecked = pair.first == currentSelectedKey
                // Only the current entry is made checkable.
                isCheckable = pair.first == currentSelectedKey
            }
        }
        menu.setOnMenuItemClickListener { item ->
            menu.dismiss()
            val code = items[item.order].first
            onItemSelected(code)
            true
        }
        menu.show()
    }
}

/*
 * Holds the single view type and the row model that ActionTemplateAdapter binds to each action
 * label.
 */
package com.ralvivel.consumer.stores.detail

import com.ralvivel.consumer.models.Category
import com.ralvivel.consumer.models.RecyclerViewItem

object ActionTemplateListItem {
    const val TEMPLATE_ITEM = 0

    data class ActionTemplateViewItem(
        val category: Category,
        override val viewType: Int = TEMPLATE_ITEM
    ) : RecyclerViewItem
}

/*
 * Defines the single row type SocialAdapter shows: a StoreSocialDto wrapped as a RecyclerViewItem
 * with view type SOCIAL_ITEM, zero.
 */
package com.ralvivel.consumer.stores.detail

import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.dto.store.StoreSocialDto

object SocialListItem {
    data class SocialViewItem(
        val storeSocialResponse: StoreSocialDto,
        override val viewType: Int = SOCIAL_ITEM
    ) : RecyclerViewItem

    const val SOCIAL_ITEM = 0
}

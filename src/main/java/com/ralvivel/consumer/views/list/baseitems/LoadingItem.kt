/*
 * A loader row whose type picks the animated drawable that ItemLoadingViewHolder shows, with
 * getLoaderType mapping a name to a type.
 */
package com.ralvivel.consumer.views.list.baseitems

import androidx.annotation.LayoutRes
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.views.R

data class LoadingItem(
    val type: LoaderType,
    @LayoutRes override val viewType: Int = R.layout.item_loading
) : SatisAdapterItem, LoaderItem {
    enum class LoaderType {
        tucano, // Default
        winter,
        unicorn
    }

    companion object{
        /**
         * Returns tucano for null or for any name valueOf rejects, such as "Winter" or "summer",
         * because enum matching is case-sensitive.
         */
        fun getLoaderType(name: String?): LoaderType = try {
            LoaderType.valueOf(name ?: LoaderType.tucano.name)
        } catch (e: Exception) {
            LoaderType.tucano
        }
    }
}

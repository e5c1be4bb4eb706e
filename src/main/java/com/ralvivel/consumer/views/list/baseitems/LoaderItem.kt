/*
 * Exposes a layout view type for loader rows; LoadingItem implements it.
 */
package com.ralvivel.consumer.views.list.baseitems

interface LoaderItem {
    val viewType: Int
}

/*
 * Gives each implementing item an integer viewType for telling item kinds apart.
 */
package com.ralvivel.consumer.legacy

interface RecyclerViewItem {
    val viewType: Int
}

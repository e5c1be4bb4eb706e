/*
 * Contract for list items, each reporting an integer view type.
 */
package com.ralvivel.consumer.models

interface RecyclerViewItem {
    val viewType: Int
}

/*
 * Extends the view-type item contract with a string id.
 */
package com.ralvivel.consumer.models

interface RecyclerViewItemSearch : RecyclerViewItem {
    val id: String
}

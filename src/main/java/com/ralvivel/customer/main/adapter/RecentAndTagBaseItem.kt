/*
 * Sealed contract for list items that report their own view type.
 */
package com.ralvivel.customer.main.adapter

sealed interface RecentAndTagBaseItem{

    fun getItemType() : Int

}

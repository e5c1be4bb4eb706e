/*
 * Callback for list items that reports which mobile brand the user tapped.
 */
package com.ralvivel.customer.appbase

import com.ralvivel.consumer.models.MobileBrandItem

interface ItemMobileBrandHandler {
    fun clickBrand(mobileBrand: MobileBrandItem)
}

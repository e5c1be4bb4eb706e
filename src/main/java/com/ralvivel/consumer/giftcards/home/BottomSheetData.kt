package com.ralvivel.consumer.giftcards.home

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi

/**
 * Brand header data for a sheet, where subBrands starts empty and isLoading starts false unless
 * the caller sets them.
 */
data class BottomSheetData(
    val brandId: String,
    val label: String,
    val imageUrl: String,
    val subBrands: List<GiftCardUi> = emptyList(),
    val isLoading: Boolean = false,
)

package com.ralvivel.consumer.stores.home.models

/**
 * Wraps information about a store.
 */
data class UiStore(
    val id: String = "",
    val name: String = "",
    val query: String = "",
    val highlightCategories:Boolean = false,
    val address: String = "",
    val imageUrl: String = "",
    val categories: String = "",
    val campaigns: List<UiStoreCampaign> = emptyList(),
    val campaignsEnabled: Boolean = false,
    val distance: Double =0.0,
    val mealVouchersEnabled: Boolean = false,
    val benefitsEnabled: Boolean = false,
    val bnplEnabled: Boolean = false,
    val loyalty: UiLoyalty = UiLoyalty()
)

/*
 * Display-ready savings product; every field except id has an empty default, so only id is
 * required.
 */
package com.ralvivel.consumer.savings.presentation.products.model

data class UiSavingProduct(
    val id: String,
    val title: String = "",
    val description: String = "",
    val annualPercentageYield: String = "",
    val alreadyCreated: Boolean = false,
    val features: List<Feature> = emptyList(),
) {
    /**
     * Each feature pairs an image URL with its text.
     */
    data class Feature(
        val imageUrl: String = "",
        val description: String = "",
    )
}

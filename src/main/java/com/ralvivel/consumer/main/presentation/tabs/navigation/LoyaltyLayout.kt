/*
 * Holds two string constants naming loyalty layouts, visible only within this file.
 */
package com.ralvivel.consumer.main.presentation.tabs.navigation

private object LoyaltyLayout {
    const val LEGACY = "legacy"
    const val MODERN = "modern"
}

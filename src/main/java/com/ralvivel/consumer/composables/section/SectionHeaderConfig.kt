/*
 * Immutable header texts: a required title and an optional collapsed title.
 */
package com.ralvivel.consumer.composables.section

import androidx.compose.runtime.Immutable

@Immutable
data class SectionHeaderConfig(
    val title: String,
    val collapsedTitle: String? = null
)

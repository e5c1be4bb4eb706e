/*
 * Pairs an enabled flag with a list of TabIcons entries.
 */
package com.ralvivel.consumer.models.config

import java.io.Serializable

data class AlternateTabs(
    val enabled: Boolean,
    val images: List<TabIcons>,
) : Serializable

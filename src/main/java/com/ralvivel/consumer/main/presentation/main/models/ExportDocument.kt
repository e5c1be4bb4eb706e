/*
 * Pairs an export's download URL with a string resource for its title.
 */
package com.ralvivel.consumer.main.presentation.main.models

import androidx.annotation.StringRes

data class ExportDocument(
	val url: String,
	@StringRes val titleResId: Int,
)

/*
 * One label and value row, which can also show a check icon and an optional tag.
 */
package com.ralvivel.shared.flexben.ui.models

public data class SummaryTableItem(
    val label: String,
    val value: String,
    val showCheckTrailingIcon: Boolean = false,
    val labelTag: String? = null,
)

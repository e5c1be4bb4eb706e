/*
 * Renders a back icon button whose click finishes the export activity, closing this screen.
 */
package com.ralvivel.consumer.transactions.presentation.export

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton

@Composable
internal fun ExportTransactionsBackNavButton(activity: ExportTransactionsActivity) {
    BackNavIconButton(onClick = { activity.finish() })
}

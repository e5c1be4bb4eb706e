/*
 * Supplies the loading row for lazy reimbursement lists: a LoadingBox stretched to the full width
 * of its item.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.composables.progress.LoadingBox

@Composable
internal fun LazyItemScope.LoadingReimbursementsItem() {
    LoadingBox(modifier = Modifier.fillMaxWidth())
}

/*
 * Builds a LazyColumn on the theme background color and fills it through activitiesTabContent,
 * which is given paging data that holds no items.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.flow.flowOf

@Composable
private fun ActivitiesTabContentPagingLambda() {
    // A one-value flow of empty PagingData, so the collected LazyPagingItems reports zero items.
    val items = flowOf(PagingData.empty<TransactionInfo>()).collectAsLazyPagingItems()
    LazyColumn(modifier = Modifier.background(SatisTheme.colorScheme.background)) {
        // The trailing callback does nothing.
        activitiesTabContent(items) { }
    }
}

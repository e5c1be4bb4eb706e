/*
 * Builds sample data for previewing the reimbursement types screen, with no network or paging
 * source behind it. A fixed list is wrapped as paging data and collected into lazy paging items.
 * These items are passed to ReimbursementTypesScreenContent together with a default state and a
 * no-op callback, inside a column drawn on the theme background.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models.ReimbursementTypesState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType

import kotlinx.coroutines.flow.flowOf

@Composable
internal fun ReimbursementTypesScreenPreviewContent() {
    // The four entries are field-for-field identical, so the preview shows the same card repeated.
    val types = listOf(
        FlexbenReimbursementType(
            id = "1",
            type = FlexbenReimbursementType.Type.SCHOOL_CAMPS,
            label = "Scuola",
            description = "Test 1",
            imageUrl = "",
            color = 0xFFFFC300
        ),
        FlexbenReimbursementType(
            id = "1",
            type = FlexbenReimbursementType.Type.SCHOOL_CAMPS,
            label = "Scuola",
            description = "Test 1",
            imageUrl = "",
            color = 0xFFFFC300
        ),
        FlexbenReimbursementType(
            id = "1",
            type = FlexbenReimbursementType.Type.SCHOOL_CAMPS,
            label = "Scuola",
            description = "Test 1",
            imageUrl = "",
            color = 0xFFFFC300
        ),
        FlexbenReimbursementType(
            id = "1",
            type = FlexbenReimbursementType.Type.SCHOOL_CAMPS,
            label = "Scuola",
            description = "Test 1",
            imageUrl = "",
            color = 0xFFFFC300
        )
    )
    // PagingData.from turns the in-memory list into one already-loaded page.
    val data = PagingData.from(types)
    // Default constructor values are used for the state, so the preview shows the screen's initial
    // state.
    val state = ReimbursementTypesState()
    // flowOf emits that single PagingData once, and collectAsLazyPagingItems turns it into the
    // item source the list content reads.
    val lazyPagingItems = flowOf(data).collectAsLazyPagingItems()

    Column(
        modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The trailing empty lambda makes that interaction do nothing in the preview.
        ReimbursementTypesScreenContent(
            state,
            lazyPagingItems,
            {}
        )
    }
}

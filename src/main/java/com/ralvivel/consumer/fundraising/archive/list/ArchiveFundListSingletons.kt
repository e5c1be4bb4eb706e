/*
 * Keeps composable lambdas for the archived fund list as vals in an object, so each is built once
 * and the same instance is reused wherever it is referenced. Two are item bodies for a lazy list
 * scope, and one renders the list with sample data for previews.
 */
package com.ralvivel.consumer.fundraising.archive.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.composables.navbar_spacer.NavBarSpacer
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.models.Money

object ArchiveFundListSingletons {

    /**
     * Loading indicator stretched to the full width of the list.
     */
    internal val loadingItemLambda: @Composable (LazyItemScope.() -> Unit) = {
        LoadingBox(modifier = Modifier.fillMaxWidth())
    }

    internal val navBarSpacerItemLambda: @Composable (LazyItemScope.() -> Unit) = {
        NavBarSpacer()
    }

    /**
     * Shows one sample fund with no extra item and an archive click that does nothing, and
     * remembers the scroll state across recompositions.
     */
    internal val previewArchiveFundListLambda: @Composable (() -> Unit) = {
        val listState = rememberLazyListState()
        ArchiveFundList(
            funds = listOf(
                UiFund(
                    id = "1",
                    name = "My Group Collection",
                    description = "This is a test group collection",
                    goal = Money(value = 30000, currencyCode = "EUR")
                )
            ),
            listState = listState,
            showExtraItem = false,
            onArchiveClick = {}
        )
    }
}

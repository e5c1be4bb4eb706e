/*
 * Renders the accounts list body, showing a full-size loading indicator while `uiState.isLoading`
 * is true and otherwise a `LazyColumn` built from `uiState.accountsItems`. Each section type is
 * sent to its own composable. The Balance section is wrapped in a tooltip whose state the caller
 * holds and passes in as `balanceTooltipState`. User events leave through `onUser`, either handed
 * straight to `BalanceSummaryContent` or wrapped in action objects that are remembered against
 * `onUser`.
 */
package com.ralvivel.consumer.accounts.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.accounts.presentation.composables.AccountsGroupCollectionsItem
import com.ralvivel.consumer.accounts.presentation.composables.AccountsWelfareSection
import com.ralvivel.consumer.accounts.presentation.models.AccountsAction
import com.ralvivel.consumer.accounts.presentation.models.AccountsSection
import com.ralvivel.consumer.accounts.presentation.models.AccountsUiState
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.composables.tooltip.ArrowDirection
import com.ralvivel.consumer.composables.tooltip.ArrowPosition
import com.ralvivel.consumer.composables.tooltip.ButtonTooltip
import com.ralvivel.consumer.resources.R

/** Content rendered inside the pull-to-refresh container of [AccountsScreenContent]. */
@Composable
internal fun BoxScope.AccountsPullToRefreshContent(
    uiState: AccountsUiState,
    lazyListState: LazyListState,
    endTooltipJourney: () -> Unit,
    balanceTooltipState: TooltipState,
    onUser: (AccountsAction) -> Unit,
) {
    // While loading, the list is not composed at all, so `lazyListState` has no list bound to it
    // until loading ends.
    if (uiState.isLoading) {
        LoadingBox(modifier = Modifier.fillMaxSize())
    } else {
        // `contentPadding` adds `spacing_4` above the first item and `spacing_20` below the last,
        // while `spacedBy` puts `spacing_4` only between items, not at the ends.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding =
                PaddingValues(
                    top = dimensionResource(R.dimen.spacing_4),
                    bottom = dimensionResource(R.dimen.spacing_20),
                ),
            verticalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.spacing_4)),
        ) {
            // Keying by `id` lets Compose keep each item's state and the scroll position when
            // sections are added, removed or reordered; ids must be unique within `accountsItems`,
            // because a lazy list rejects duplicate keys at runtime.
            items(
                items = uiState.accountsItems,
                key = { it.id },
            ) { item ->
                when (item) {
                    is AccountsSection.Balance -> {
                        // Both the close action (`onDismiss`) and any other dismissal request
                        // (`onDismissRequest`) call `endTooltipJourney`, so the journey ends
                        // however the tooltip is closed; the tooltip sits below the balance
                        // content with a centred arrow pointing up at it.
                        ButtonTooltip(
                            title = stringResource(R.string.wayfare_home_tutorial_accounts_title),
                            description = stringResource(R.string.wayfare_home_tutorial_accounts_message),
                            actionLabel = stringResource(R.string.generic_close),
                            onDismiss = endTooltipJourney,
                            onDismissRequest = endTooltipJourney,
                            state = balanceTooltipState,
                            anchorPosition = TooltipAnchorPosition.Below,
                            arrowDirection = ArrowDirection.Up,
                            arrowPosition = ArrowPosition.Center,
                            content = {
                                BalanceSummaryContent(
                                    section = item,
                                    onUser = onUser,
                                    uiState = uiState,
                                )
                            },
                        )
                    }

                    is AccountsSection.Welfare -> {
                        // `remember(onUser)` keeps the same wrapper instance across recompositions
                        // and builds a new one only when `onUser` changes, so the section is not
                        // handed a fresh callback on every pass.
                        AccountsWelfareSection(
                            welfareItems = item.products,
                            onWelfareItemClick = remember(onUser) { WelfareProductClickAction(onUser) },
                        )
                    }

                    is AccountsSection.GroupCollections -> {
                        // Each of the three wrappers is remembered separately, and each is keyed
                        // on `onUser` in the same way as the welfare click.
                        AccountsGroupCollectionsItem(
                            collections = item.collections,
                            onSeeAllClick = remember(onUser) { GroupCollectionsSeeAllAction(onUser) },
                            onGroupCollectionClick = remember(onUser) { GroupCollectionClickAction(onUser) },
                            onCreateClick = remember(onUser) { CreateGroupCollectionAction(onUser) },
                        )
                    }
                }
            }
        }
    }
}

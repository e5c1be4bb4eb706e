package com.ralvivel.consumer.settings.iban

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.ralvivel.consumer.settings.iban.models.IbanAction
import com.ralvivel.consumer.settings.iban.models.IbanState
import com.ralvivel.shared.profile.api.models.ProfileIban

internal class IbanListContent(private val scrollState: LazyListState, private val items: LazyPagingItems<ProfileIban>, private val uiState: IbanState, private val onUser: (IbanAction) -> Unit, private val isLoading: Boolean, private val onAddIban: () -> Unit) : @Composable BoxScope.() -> Unit {
	@Composable
	override fun BoxScope.invoke() {
		// Row order is fixed: three leading static items, the IBAN rows, the add block, then the
		// loading row. scrollState keeps the position across recompositions.
		LazyColumn(modifier = Modifier.fillMaxSize(), state = scrollState) {
			item(content = `ComposableSingletons$IbanActivityKt`.`lambda$1310146255`)
			item(content = `ComposableSingletons$IbanActivityKt`.`lambda$-962091130`)
			item(content = `ComposableSingletons$IbanActivityKt`.`lambda$589563399`)
			// itemCount grows as pages arrive. Slots not loaded yet still count and render empty.
			items(count = items.itemCount, itemContent = IbanItemsContent(items, uiState, onUser))
			// While isLoading is true, the add button and its two surrounding items are omitted
			// entirely.
			if (!isLoading) {
				item(content = `ComposableSingletons$IbanActivityKt`.`lambda$-1721820246`)
				item(content = IbanAddButtonItem(onAddIban))
				item(content = `ComposableSingletons$IbanActivityKt`.`lambda$-395952926`)
			}
			// Trailing loading item while the first page or a further page is being fetched
			if (items.loadState.refresh is LoadState.Loading || items.loadState.append is LoadState.Loading) {
				item(content = `ComposableSingletons$IbanActivityKt`.`lambda$-804705593`)
			}
		}
	}
}

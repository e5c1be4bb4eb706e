package com.ralvivel.consumer.settings.iban

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.settings.iban.models.IbanState

internal class IbanPullToRefreshIndicatorContent(private val uiState: IbanState, private val pullToRefreshState: PullToRefreshState) : @Composable BoxScope.() -> Unit {
	@Composable
	override fun BoxScope.invoke() {
		// The enclosing BoxScope is passed on explicitly. The refreshing flag comes from uiState
		// rather than from pullToRefreshState.
		PullToRefreshIndicator(this, uiState.isRefreshing, pullToRefreshState)
	}
}

package com.ralvivel.consumer.settings.iban

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.ralvivel.consumer.settings.iban.composables.IbanItem
import com.ralvivel.consumer.settings.iban.models.IbanAction
import com.ralvivel.consumer.settings.iban.models.IbanState
import com.ralvivel.shared.profile.api.models.ProfileIban

internal class IbanItemsContent(private val items: LazyPagingItems<ProfileIban>, private val uiState: IbanState, private val onUser: (IbanAction) -> Unit) : @Composable LazyItemScope.(Int) -> Unit {
	@Composable
	override fun LazyItemScope.invoke(index: Int) {
		// Reading through the index operator also tells Paging which position is on screen, which
		// drives loading of further pages.
		val item = items[index]
		// A null item is a placeholder that has not loaded yet. That slot renders nothing. A
		// missing profile gives a null status and no required actions.
		if (item != null) {
			IbanItem(
				iban = item,
				status = uiState.profile?.account?.status,
				requiredActions = uiState.profile?.requiredActions.orEmpty(),
				onClick = { onUser(IbanAction.OnIbanClick(iban = item)) },
				onVerifyIban = { iban, status -> onUser(IbanAction.VerifyIban(iban = iban, status = status)) },
				onFaqClicked = { onUser(IbanAction.FaqFailedClicked) }
			)
		}
	}
}

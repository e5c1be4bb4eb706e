package com.ralvivel.consumer.settings.iban

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R

/**
 * Top bar with a transparent container, so whatever is drawn behind it shows through. The
 * maestroTag value mirrors the title string resource name.
 */
internal class IbanTopBarContent(private val onBackPressed: () -> Unit) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		StandardTopAppBar(
			modifier = Modifier.maestroTag("settings_banks_topup_title"),
			title = stringResource(id = R.string.settings_banks_topup_title),
			containerColor = Color.Transparent,
			navigationIcon = IbanTopBarNavIconContent(onBackPressed)
		)
	}
}

package com.ralvivel.consumer.settings.iban

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R

/**
 * Back-navigation icon for the IBAN top bar. onBackPressed runs only when the button is clicked,
 * never during composition.
 */
internal class IbanTopBarNavIconContent(private val onBackPressed: () -> Unit) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		MediumTertiaryIconButton(
			onClick = { onBackPressed() },
			modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_3)),
			icon = `ComposableSingletons$IbanActivityKt`.`lambda$1624311974`
		)
	}
}

package com.ralvivel.consumer.settings.iban

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R

/**
 * Full-width card inset by spacing_4 on both sides. The whole surface is the tap target and calls
 * onAddIban on every click.
 */
internal class IbanAddButtonItem(private val onAddIban: () -> Unit) : @Composable LazyItemScope.() -> Unit {
	@Composable
	override fun LazyItemScope.invoke() {
		Surface(
			onClick = { onAddIban() },
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
			shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_4)),
			color = colorResource(id = R.color.surface_color_elevated),
			content = `ComposableSingletons$IbanActivityKt`.`lambda$-391671380`
		)
	}
}

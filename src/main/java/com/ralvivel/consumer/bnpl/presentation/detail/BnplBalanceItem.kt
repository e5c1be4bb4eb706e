/*
 * Renders one balance row inside a lazy list item: an icon, a title built from an HTML string
 * resource, and a top-up button pushed to the far edge. The owning screen creates the item with a
 * top-up callback, then calls it like a function from a lazy list item block, passing that block's
 * scope. Tapping the button calls the callback with no arguments.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

import com.ralvivel.consumer.composables.button.SmallTertiaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The class holds only the callback, which is reused for every tap.
 */
internal class BnplBalanceItem(private val onTopUpClicked: () -> Unit) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // apply makes the item scope the receiver, so the row and spacers are emitted straight
        // into the caller's item.
        itemScope.apply {
            // Leaves a gap above the row so it sits apart from the content before it.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            Row(
                modifier = Modifier.padding(
                    vertical = dimensionResource(R.dimen.spacing_3),
                )
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_balance_feature_24),
                    contentDescription = "balance icon",
                    tint = colorResource(R.color.icon_color_primary)
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
                // fromHtml parses markup in the string resource into styled spans instead of
                // showing the tags as literal text.
                Text(
                    text = AnnotatedString.fromHtml(htmlString = stringResource(R.string.balance_title)),
                    modifier = Modifier.maestroTag("balance_title"),
                    style = SatisTheme.typography.mosaicoBodySmSemibold
                )
                // Pushes the top-up button to the end of the row
                Spacer(Modifier.weight(1f))
                // The horizontal padding keeps the button inset from the row's end edge.
                SmallTertiaryButton(
                    text = stringResource(R.string.top_up),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("top_up"),
                    onClick = { onTopUpClicked() }
                )
            }
        }
    }
}

/*
 * Lays out an optional leading composable, a fixed spacer and a titleSmall text in one row,
 * centred both horizontally and vertically, and overrides the text color only when one is given.
 */
package com.ralvivel.shared.payment.ui.composables.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun DefaultPaymentTopBarTitle(
    text: String,
    color: Color? = null,
    content: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Nothing is drawn here when content is null, so the row then begins with the spacer.
        content?.invoke()

        // The spacer is added even without content, so the title is always offset by the
        // spacing_1_5 width.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1_5)))

        val titleStyle = color?.let { SatisTheme.typography.titleSmall.copy(color = it) }
            ?: SatisTheme.typography.titleSmall

        Text(text = text, style = titleStyle)
    }
}

@Preview
@Composable
private fun DefaultPaymentTopBarTitlePreview() {
    SatisTheme {
        DefaultPaymentTopBarTitle(
            text = "Business name"
        )
    }
}

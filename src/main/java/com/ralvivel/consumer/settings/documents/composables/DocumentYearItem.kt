/*
 * Renders one document row: a title that fills the free width, a download button that reports the
 * row's year to the caller, and a padded divider beneath. The composable keeps no state, and the
 * caller supplies the title, the year and the click handler.
 */
package com.ralvivel.consumer.settings.documents.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.button.SmallTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Emits the Row and the divider as two sibling nodes, so the caller's parent layout decides how
 * they are stacked.
 */
@Composable
internal fun DocumentYearItem(
    title: String,
    year: Int,
    onDownloadClicked: (year: Int) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.spacing_4)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the title take all the width left after the button is measured, which
        // pushes the button to the row's end.
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = title,
            style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                color = colorResource(id = R.color.text_color_title)
            )
        )
        // The click lambda captures year, so the callback receives the value passed to this row,
        // for example 2024 in the preview; the icon has no description because the button text
        // already labels it.
        SmallTertiaryButton(
            modifier = Modifier.maestroTag("generic_pdf_file_type"),
            text = stringResource(R.string.generic_pdf_file_type),
            iconStart = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_download),
                    contentDescription = null
                )
            },
            onClick = { onDownloadClicked(year) }
        )
    }
    SatisDivider(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_4),
            vertical = dimensionResource(R.dimen.spacing_2)
        )
    )
}

/**
 * Preview with sample values and a no-op download handler.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun DocumentInvestContentPreview() {
    SatisTheme {
        DocumentYearItem(
            title = "Documento 2024",
            year = 2024,
            onDownloadClicked = {},
        )
    }
}

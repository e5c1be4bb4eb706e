package com.ralvivel.consumer.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * A wallet source in a card: the label (its icon) at the start, then its name over its IBAN. A
 * clickable box shows a chevron and calls onClick; any other box takes no taps.
 */
@Composable
fun WalletBox(
    name: String,
    iban: String,
    clickable: Boolean,
    label: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SatisCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = colorResource(id = R.color.surface_color_elevated),
        onClick = if (clickable) onClick else null,
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            label()
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = name,
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold,
                    color = colorResource(id = R.color.text_color_title),
                )
                // A source without an IBAN, such as the balance, shows the name alone.
                if (iban.isNotEmpty()) {
                    Text(
                        text = iban,
                        style = SatisTheme.typography.mosaicoBodySm,
                        color = colorResource(id = R.color.text_color_body),
                    )
                }
            }
            if (clickable) {
                RegularChevronRightIcon(color = colorResource(id = R.color.icon_color_primary))
            }
        }
    }
}

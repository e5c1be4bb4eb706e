/*
 * Lays out a top bar row with a back button at the start and an optional help button at the end.
 * The status bar inset is applied only when statusBarPadding is true, and fixed spacing is always
 * added. The help button appears only when showSecondAction is true.
 */
package com.ralvivel.consumer.flexben.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.iconbutton.MediumCameraIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun DiscoverTopAppBar(
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
    statusBarPadding: Boolean = true,
    showSecondAction: Boolean = false,
    onSecondActionClicked: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .then(if (statusBarPadding) Modifier.statusBarsPadding() else Modifier)
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        MediumCameraIconButton(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = stringResource(R.string.generic_back),
                )
            },
            onClick = onBackClicked
        )
        if (showSecondAction) {
            // onSecondActionClicked is passed on exactly as given, so a caller that sets
            // showSecondAction but no handler hands null to this button.
            MediumCameraIconButton(
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_help),
                        contentDescription = stringResource(R.string.generic_faq),
                    )
                },
                onClick = onSecondActionClicked
            )
        }
    }
}

@Preview
@Composable
private fun DiscoverTopAppBarPreview() {
    SatisTheme {
        // Shows both buttons and the status bar inset, using a no-op back action and the default
        // null second handler.
        DiscoverTopAppBar(onBackClicked = {}, showSecondAction = true)
    }
}

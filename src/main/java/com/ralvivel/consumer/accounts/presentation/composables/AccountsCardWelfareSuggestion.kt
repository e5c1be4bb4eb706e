/*
 * Shows one line of small body text that invites the user to join welfare, with vertical padding
 * above and below.
 */
package com.ralvivel.consumer.accounts.presentation.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * This function takes no parameters, so the message, style and colour are fixed here. Being
 * internal, it can only be used inside this module.
 */
@Composable
internal fun AccountsCardWelfareSuggestion() {
    val message = stringResource(R.string.wayfare_account_welfare_suggest_to_join)
    // The colour comes from a fixed colour resource, while the typography comes from the theme.
    Text(
        text = message,
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
        style = SatisTheme.typography.mosaicoBodyXs,
        color = colorResource(R.color.txt_copy_paragraph)
    )
}

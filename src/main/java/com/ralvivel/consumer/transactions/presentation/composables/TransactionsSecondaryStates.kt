/*
 * Renders the empty and locked states of a transactions list as centred blocks with a title, a
 * message, an optional icon and an optional button. Each public composable fills the private
 * GenericNoResultsSection with string resources, a pair of maestroTag identifiers, an optional
 * icon and an optional button wired to the caller's click lambda. None of them holds state; each
 * click goes straight to the lambda the caller passes in. A preview stacks three of the sections
 * inside SatisTheme.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumPrimaryStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumSecondaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Uses the same title, message, tags and button as TransactionsHiddenStateSection but passes no
 * icon, so GenericNoResultsSection puts a spacer at the top instead of the icon circle.
 */
@Composable
fun TransactionsPinRequiredSection(onPinUnlockClick: () -> Unit, modifier: Modifier = Modifier) {
    GenericNoResultsSection(
        title = stringResource(R.string.transactions_hidden_state_title),
        message = stringResource(R.string.transactions_hidden_state_message),
        titleTag = "transactions_list_pin_required_title",
        messageTag = "transactions_list_pin_required_description",
        modifier = modifier,
        action = {
            MediumPrimaryStandardButton(
                text = stringResource(R.string.checkpin_transaction_button_v2),
                onClick = onPinUnlockClick,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_3))
                    .maestroTag("transactions_list_button_enter_pin"),
            )
        },
    )
}

/**
 * Differs from TransactionsPinRequiredSection only by the 40dp PIN icon. Both use the same tags,
 * so a lookup by "transactions_list_pin_required_title" cannot tell the two apart.
 */
@Composable
fun TransactionsHiddenStateSection(onEnterPinClick: () -> Unit, modifier: Modifier = Modifier) {
    GenericNoResultsSection(
        title = stringResource(R.string.transactions_hidden_state_title),
        message = stringResource(R.string.transactions_hidden_state_message),
        titleTag = "transactions_list_pin_required_title",
        messageTag = "transactions_list_pin_required_description",
        modifier = modifier,
        icon = { Icon(painterResource(R.drawable.vc_pin_v2), null, modifier = Modifier.size(40.dp), tint = colorResource(R.color.brand_color)) },
        action = {
            MediumPrimaryStandardButton(
                text = stringResource(R.string.checkpin_transaction_button_v2),
                onClick = onEnterPinClick,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_3))
                    .maestroTag("transactions_list_button_enter_pin"),
            )
        },
    )
}

/**
 * Uses the secondary button style, unlike the two PIN states. It passes onClearFiltersClick to the
 * button unchanged.
 */
@Composable
fun TransactionsNoFiltersResultsSection(onClearFiltersClick: () -> Unit, modifier: Modifier = Modifier) {
    GenericNoResultsSection(
        title = stringResource(R.string.transactions_no_results_title),
        message = stringResource(R.string.transactions_no_results_message),
        titleTag = "transactions_list_empty_filters_title",
        messageTag = "transactions_list_empty_filters_description",
        modifier = modifier,
        icon = { Icon(painterResource(R.drawable.vc_search_off), null, modifier = Modifier.size(40.dp), tint = colorResource(R.color.brand_color)) },
        action = {
            MediumSecondaryStandardButton(
                text = stringResource(R.string.transactions_no_results_action),
                onClick = onClearFiltersClick,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_3))
                    .maestroTag("transactions_filters_button_clear_all"),
            )
        },
    )
}

/**
 * Shows the same texts and icon as the filters state but uses its own tags and passes no action,
 * so nothing follows the message.
 */
@Composable
fun TransactionsNoSearchResultsSection(modifier: Modifier = Modifier) {
    GenericNoResultsSection(
        title = stringResource(R.string.transactions_no_results_title),
        message = stringResource(R.string.transactions_no_results_message),
        titleTag = "transactions_list_empty_search_title",
        messageTag = "transactions_list_empty_search_description",
        modifier = modifier,
        icon = { Icon(painterResource(R.drawable.vc_search_off), null, modifier = Modifier.size(40.dp), tint = colorResource(R.color.brand_color)) },
    )
}

/**
 * A null icon becomes a spacer and a null action adds nothing. The title, message and tags are
 * shown as given.
 */
@Composable
private fun GenericNoResultsSection(
    title: String,
    message: String,
    titleTag: String,
    messageTag: String,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
) {
    // fillMaxWidth and padding are chained after the caller's modifier, so anything the caller
    // adds sits outside this padding. spacedBy puts a spacing_3 gap between every child, so
    // without an icon the title sits below the spacer's height plus one more spacing_3 gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Without an icon, a spacer takes its place at the top
        when {
            icon != null -> {
                // The icon sits in an 80dp circle on the elevated surface colour. A 40dp icon from
                // the callers is centred in it, leaving 20dp on each side.
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.surface_color_elevated)),
                    contentAlignment = Alignment.Center,
                ) {
                    icon()
                }
            }

            else -> {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }
        }

        // The title and message both use the title colour and centred text; only their typography
        // styles differ.
        Text(
            text = title,
            modifier = Modifier.maestroTag(titleTag),
            color = colorResource(R.color.text_color_title),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoTitleXs,
        )
        Text(
            text = message,
            modifier = Modifier.maestroTag(messageTag),
            color = colorResource(R.color.text_color_title),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodySm,
        )
        // When action is null no child is added, so no trailing gap appears. Each caller's button
        // also adds its own spacing_3 top padding, on top of the spacedBy gap.
        action?.invoke()
    }
}

@Preview(name = "Transactions Empty States", showBackground = true)
@Composable
private fun TransactionsSecondaryStatesPreview() {
    SatisTheme {
        // Puts a spacing_6 gap between the previewed sections. TransactionsHiddenStateSection is
        // not among them, so the icon-and-button layout appears only through the filters state.
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_6))) {
            TransactionsPinRequiredSection(onPinUnlockClick = {})
            TransactionsNoFiltersResultsSection(onClearFiltersClick = {})
            TransactionsNoSearchResultsSection()
        }
    }
}

/*
 * Draws a centered placeholder for the gift card list: a round icon badge, a title and, depending
 * on the case, a description and a primary button. One flag, purchasesEmpty, picks between two
 * layouts. The no-purchases layout has a fixed description and fixed button text. The no-result
 * layout shows a button only when a label is passed. A title from the caller replaces the default
 * text in both layouts but does not change the test tags.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The 80 dp circle holds a 40 dp icon, which leaves 20 dp of background on each side.
 */
private val ICON_CONTAINER_SIZE = 80.dp
private val ICON_SIZE = 40.dp

/**
 * A null onButtonClick never hides a button; each button wraps it in a null-checked call, so a
 * click then does nothing.
 */
@Composable
fun GiftCardEmptyState(
    purchasesEmpty: Boolean = false,
    title: String? = null,
    // Used only when the purchases are not empty; the empty state has its own button.
    buttonLabel: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_4)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier =
                Modifier
                    .size(ICON_CONTAINER_SIZE)
                    .background(
                        color = colorResource(id = R.color.feedback_color_neutral_bg),
                        shape = CircleShape,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_gift_cards),
                contentDescription = stringResource(R.string.gift_cards_purchases_empty_title),
                modifier = Modifier.size(ICON_SIZE),
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

        // The default text is picked from purchasesEmpty only when title is null, but the tag
        // always follows purchasesEmpty, so a custom title still gets the empty or no-result tag.
        Text(
            text =
                title
                    ?: stringResource(
                        if (purchasesEmpty) {
                            R.string.gift_cards_purchases_empty_title
                        } else {
                            R.string.gift_card_purchase_no_result
                        },
                    ),
            modifier =
                Modifier.maestroTag(
                    if (purchasesEmpty) {
                        "gift_cards_empty_state_title"
                    } else {
                        "gift_cards_empty_state_title_no_result"
                    },
                ),
            style = SatisTheme.typography.mosaicoTitleXs,
        )

        // In this branch buttonLabel is ignored and the button is always drawn, even with no
        // handler.
        if (purchasesEmpty) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            Text(
                text = stringResource(R.string.gift_card_purchases_empty_description),
                modifier = Modifier.maestroTag("gift_cards_empty_state_description"),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.mosaicoBodySmRegular,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

            StandardPrimaryButton(
                stringResource(R.string.gift_card_empty_purchase_action),
                modifier = Modifier.maestroTag("gift_cards_empty_state_button"),
                onClick = { onButtonClick?.invoke() },
            )
        } else if (buttonLabel != null) {
            // Here the button exists only when a label is given, and the spacing is added with it
            // so no gap is left below the title otherwise.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            StandardPrimaryButton(
                buttonLabel,
                onClick = { onButtonClick?.invoke() },
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun GiftCardEmptyStatePreview() {
    SatisTheme {
        // With the defaults purchasesEmpty is false and no label is given, so the preview shows
        // only the badge and the no-result title.
        GiftCardEmptyState()
    }
}

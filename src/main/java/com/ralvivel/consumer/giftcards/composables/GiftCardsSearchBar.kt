/*
 * Draws a bordered, single-row gift card search bar. It either acts as a tappable placeholder or,
 * when interactive, as a live text field. Local text state starts from value and is kept in step
 * by an effect whenever value changes. Text changes are sent to onValueChange through a snapshot
 * flow, so the caller can hold the query. Focus and the soft keyboard are requested when
 * requestFocus becomes true, and focusRequester is only attached to the text field in interactive
 * mode.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.RegularSearchIcon
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.flow.collectLatest

@Composable
fun GiftCardsSearchBar(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactive: Boolean = false,
    requestFocus: Boolean = false,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    onClick: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // initialText is read only on first composition; later changes to value reach the field
    // through the effect below.
    val textFieldState = rememberTextFieldState(initialText = value)
    val interactionSource = remember { MutableInteractionSource() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on requestFocus, so it runs again only when the flag changes; switching it back to
    // false does not clear focus. If no keyboard controller is available, only focus is requested.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    LaunchedEffect(value) {
        // This guard skips rewriting identical text, for example when the caller echoes back "gif"
        // right after the user typed it. Without it, that echo would reset the selection and the
        // cursor position.
        if (textFieldState.text.toString() != value) {
            textFieldState.edit {
                // Replaces the whole buffer, from 0 to its current length, with the new value.
                replace(0, length, value)
            }
        }
    }

    // textFieldState is remembered, so this collector starts once and lives as long as the
    // composable. snapshotFlow also emits the current text when collection starts, so an
    // interactive bar reports its seeded value once. Text written by the sync effect above is
    // forwarded as well.
    LaunchedEffect(textFieldState) {
        snapshotFlow { textFieldState.text.toString() }
            .collectLatest {
                // interactive is read as captured by this effect's lambda; edits reach the caller
                // only in interactive mode.
                if (interactive) {
                    onValueChange(it)
                }
            }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = dimensionResource(R.dimen.border_width_1),
                color = colorResource(
                    if (enabled) R.color.color_stroke_default else R.color.chip_color_stroke_secondary
                ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_3))
            )
            .then(
                if (enabled && !interactive) {
                    // Clicks are wired only for an enabled, non-interactive bar. In interactive
                    // mode the text field handles taps itself, and a disabled bar ignores them.
                    Modifier.clickableWithoutRipple(onClick = { onClick() })
                } else {
                    Modifier
                }
            )
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon turns to the disabled colour together with the border and placeholder.
        RegularSearchIcon(
            color = colorResource(
                if (enabled) R.color.icon_color_primary else R.color.icon_color_disabled
            )
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
        if (interactive) {
            // weight(1f) lets the field take all the width left after the icon and spacer. The
            // focusRequester modifier here is what the focus effect targets.
            BasicTextField(
                state = textFieldState,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                textStyle = SatisTheme.typography.mosaicoBodySmRegular.copy(
                    color = colorResource(R.color.txt_copy_title)
                ),
                cursorBrush = SolidColor(colorResource(R.color.icn_over_enabled)),
                lineLimits = TextFieldLineLimits.SingleLine,
                interactionSource = interactionSource,
                decorator = object : TextFieldDecorator {
                    @Composable
                    override fun Decoration(innerTextField: @Composable (() -> Unit)) {
                        Box(contentAlignment = Alignment.CenterStart) {
                            // The placeholder shares a Box with the inner field and is drawn only
                            // while the buffer is empty. As a result, the cursor and the hint both
                            // start at the same left edge.
                            if (textFieldState.text.isEmpty()) {
                                Text(
                                    text = stringResource(R.string.gift_cards_search_bar_placeholder),
                                    modifier = Modifier.maestroTag("gift_cards_search_bar_placeholder"),
                                    color = colorResource(R.color.txt_copy_placeholder),
                                    style = SatisTheme.typography.mosaicoBodySmRegular
                                )
                            }
                            innerTextField()
                        }
                    }
                }
            )
        } else {
            // The non-interactive bar always shows the placeholder and never shows value.
            Text(
                text = stringResource(R.string.gift_cards_search_bar_placeholder),
                modifier = Modifier.maestroTag("gift_cards_search_bar_placeholder"),
                color = colorResource(
                    if (enabled) R.color.txt_copy_placeholder else R.color.disabled_text
                ),
                style = SatisTheme.typography.mosaicoBodySmRegular
            )
        }
    }
}

/**
 * Both previews leave interactive false, so they show only the enabled and disabled placeholder
 * styles.
 */
@Preview
@Composable
private fun GiftCardsSearchBarPreview() {
    SatisTheme {
        Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
            GiftCardsSearchBar(
                modifier = Modifier.padding(16.dp),
                enabled = true,
                onClick = {}
            )
            GiftCardsSearchBar(
                modifier = Modifier.padding(16.dp),
                enabled = false,
                onClick = {}
            )
        }
    }
}

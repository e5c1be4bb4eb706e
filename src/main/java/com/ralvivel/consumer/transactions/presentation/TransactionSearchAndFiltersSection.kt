/*
 * Builds the transaction list's header row, with a search field on the left and a filter button on
 * the right that can carry a count badge. State is hoisted: the caller owns the search text and
 * the badge count, and it receives edits, the keyboard search action and filter clicks through
 * callbacks. The only state held here is the remembered interaction source. SearchAndFilterSection
 * places TransactionSearchBar and FilterButtonWithBadge, and the latter draws FilterBadge only
 * when the count is above zero.
 */
package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.badge.MediumAlertBadge
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.icon.LargeTertiaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SearchAndFilterSection(
    searchValue: String,
    onSearchValueChange: (String) -> Unit,
    onSearchAction: () -> Unit,
    onFilterClick: () -> Unit,
    badgeCount: Int = 0
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_2)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f gives the search bar all the width that the spacer and the filter
        // button leave over, so the button keeps its natural size on any screen width.
        TransactionSearchBar(
            value = searchValue,
            onValueChange = onSearchValueChange,
            onSearch = onSearchAction,
            modifier = Modifier.weight(1f)
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))

        FilterButtonWithBadge(
            badgeCount = badgeCount,
            onClick = onFilterClick
        )
    }
}

@Composable
fun TransactionSearchBar(
    value: String,
    onValueChange: (String) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One instance is shared by the text field, the decoration box and the container so that focus
    // changes reach the border colors. remember keeps the same instance across recompositions, so
    // that focus tracking is not reset.
    val interactionSource = remember { MutableInteractionSource() }
    val keyboardController = LocalSoftwareKeyboardController.current

    val colors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = colorResource(R.color.color_stroke_active),
        unfocusedBorderColor = colorResource(R.color.color_stroke_default)
    )

    // The search key first reports the search to the caller and then hides the soft keyboard. The
    // controller can be null, and in that case only onSearch runs.
    val keyboardActions = KeyboardActions(
        onSearch = {
            onSearch()
            keyboardController?.hide()
        }
    )

    val textStyle = SatisTheme.typography.bodyMedium.copy(
        color = colorResource(R.color.txt_copy_title)
    )

    // A BasicTextField wrapped in OutlinedTextFieldDefaults.DecorationBox keeps the outlined look
    // while allowing a fixed 48dp height and custom horizontal padding. The value, singleLine and
    // interactionSource given to the decoration box must match the field's own, so the placeholder
    // and focus styling follow the real text.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.height(48.dp),
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = { Text(text = stringResource(R.string.transactions_search_placeholder)) },
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_search_16),
                        contentDescription = null
                    )
                },
                colors = colors,
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_4)),
                container = {
                    OutlinedTextFieldDefaults.Container(
                        enabled = true,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = RoundedCornerShape(dimensionResource(com.ralvivel.consumer.resources.R.dimen.border_radius_2))
                    )
                }
            )
        },
    )
}

@Composable
fun FilterButtonWithBadge(
    badgeCount: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        LargeTertiaryIconButton(
            modifier = Modifier.maestroTag("transactions_list_button_filters"),
            icon = painterResource(R.drawable.ic_filter_16),
            enabled = true,
            onClick = onClick
        )

        // Only a positive count shows the badge. For example, 3 draws a badge reading 3, while 0
        // or any negative value leaves only the button.
        if (badgeCount > 0) {
            FilterBadge(
                count = badgeCount,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}

@Composable
fun FilterBadge(
    count: Int,
    modifier: Modifier = Modifier
) {
    // Shift the badge up and to the right so it overlaps the button's corner
    val offsetInDp = dimensionResource(R.dimen.spacing_2)
    // The caller's modifier, which carries the TopEnd alignment, is applied before the offset. The
    // same spacing_2 distance is used on both axes, and the negative y moves the badge upward.
    MediumAlertBadge(
        count = count,
        modifier = modifier.offset(x = offsetInDp, y = -offsetInDp)
    )
}

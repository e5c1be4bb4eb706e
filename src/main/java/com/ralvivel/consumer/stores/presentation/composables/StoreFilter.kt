/*
 * Renders one selectable filter chip for the stores list, taking its label, icon, test tag and
 * colours from the filter type and the selection flag. The caller owns the selection state. A
 * click only invokes onItemClick, so the chip's look changes only when the caller recomposes it
 * with a new selected value. A selected chip shows a close icon before its label and uses the
 * enabled colour set. Screen readers hear one description made of the label plus an active or
 * inactive phrase.
 */
package com.ralvivel.consumer.stores.presentation.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallCloseIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StoreFilter(
    type: StoreFilterType,
    selected: Boolean,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The border stroke and the Surface's background and content colours all come from this one
    // set, so switching sets restyles the whole chip at once.
    val currentColors =
        if (selected) {
            StoreFilterDefaults.enabledColors
        } else {
            StoreFilterDefaults.disabledColors
        }

    // Because this when is used as a value, it must cover every filter type. A new StoreFilterType
    // value will not compile here or in the icon and tag mapping below until both handle it.
    val needsText = when (type) {
        StoreFilterType.CASHBACK -> {
            stringResource(id = R.string.generic_cashback)
        }
        StoreFilterType.MEAL_VOUCHERS -> {
            stringResource(id = R.string.meal_vouchers_title)
        }
        StoreFilterType.BENEFITS -> {
            stringResource(id = R.string.welfare_fringe_filter_title)
        }
        StoreFilterType.BNPL -> {
            stringResource(id = R.string.bnpl_filter_title)
        }
    }

    // The localized label is passed as the format argument. For example, a selected cashback chip
    // is announced with the active-filter string filled in with the cashback title.
    val accessibilityContentDescription = if (selected) {
        stringResource(id = R.string.accessibility_filter_active, needsText)
    } else {
        stringResource(id = R.string.accessibility_filter_inactive, needsText)
    }

    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_1_5))
    val border = BorderStroke(1.dp, currentColors.borderColor)

    Surface(
        onClick = onItemClick,
        modifier = modifier.semantics {
            // The chip gets a single spoken description here. The Icon below passes a null
            // description, so it adds nothing to what is announced.
            contentDescription = accessibilityContentDescription
        },
        shape = shape,
        color = currentColors.backgroundColor,
        contentColor = currentColors.contentColor,
        border = border,
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.spacing_2),
                vertical = dimensionResource(id = R.dimen.spacing_2)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close icon and its spacer are added only in the selected state, so a selected
            // chip is wider than its unselected form by the icon plus the spacer.
            if (selected) {
                SmallCloseIcon()
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_1_5)))
            }
            // Cashback pairs with a null icon, so the let below skips the Icon for it. Each tag
            // string matches the name of that type's label resource.
            val (iconResource, maestroTag) = when (type) {
                StoreFilterType.CASHBACK -> {
                    Pair(
                        null,
                         "generic_cashback",
                    )
                }
                StoreFilterType.MEAL_VOUCHERS -> {
                    Pair(
                        R.drawable.ic_fork_knife_16,
                        "meal_vouchers_title",
                    )
                }
                StoreFilterType.BENEFITS -> {
                    Pair(
                        R.drawable.ic_shopping_benefits_16,
                        "welfare_fringe_filter_title",
                    )
                }
                StoreFilterType.BNPL -> {
                    Pair (
                        R.drawable.ic_bnpl,
                        "bnpl_filter_title",
                    )
                }
            }
            iconResource?.let {
                Icon(painter = painterResource(id = it), contentDescription = null)
            }
            // The start padding is applied even when no icon is drawn. The text colour is read
            // from LocalContentColor, which the Surface sets from the current colour set, so the
            // label follows the selection state.
            Text(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.spacing_1))
                    .maestroTag(maestroTag),
                text = needsText,
                style = SatisTheme.typography.labelLarge
                    .copy(
                        color = LocalContentColor.current,
                        fontWeight = FontWeight.SemiBold
                    )
            )
        }
    }
}

/**
 * Shows the cashback chip in both states, which covers the selected close icon and the case with
 * no type icon.
 */
@MobilePreview
@Composable
private fun StoreFilterPreview() {
    SatisTheme {
        Column {
            StoreFilter(
                type = StoreFilterType.CASHBACK,
                selected = true,
                onItemClick = {}
            )
            StoreFilter(
                type = StoreFilterType.CASHBACK,
                selected = false,
                onItemClick = {}
            )
        }
    }
}

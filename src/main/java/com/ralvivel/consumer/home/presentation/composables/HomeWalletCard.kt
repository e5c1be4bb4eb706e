/*
 * Draws one wallet card for the home carousel from a WalletCardData value. The card has a header
 * row with the wallet icon, faded by a caller-given alpha, and a title whose inline tags become
 * styled spans. Below it are an amount that animates between shown and hidden, a description, and,
 * unless compact, a column of action, visibility and info chips. The card keeps no state of its
 * own beyond the remembered title text. Every click is passed back through a callback with the
 * wallet type, and with the element type for chips.
 */
package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.avatar.MediumWalletIcon
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.chip.ChipDefaults
import com.ralvivel.consumer.composables.chip.RegularActionChip
import com.ralvivel.consumer.composables.chip.RegularSecondaryActionChip
import com.ralvivel.consumer.composables.chip.RegularSecondaryIconActionChip
import com.ralvivel.consumer.composables.icon.ArrowRightUpIcon
import com.ralvivel.consumer.composables.icon.EyeOnIcon
import com.ralvivel.consumer.composables.icon.OldEyeOffIcon
import com.ralvivel.consumer.composables.icon.RegularAddPlusIcon
import com.ralvivel.consumer.composables.icon.SmallCalendarIcon
import com.ralvivel.consumer.composables.icon.SmallDangerSignIcon
import com.ralvivel.consumer.composables.icon.SmallInfoCircleIcon
import com.ralvivel.consumer.composables.icon.SmallPinLandmarkIcon
import com.ralvivel.consumer.composables.text.MediumWalletAmount
import com.ralvivel.consumer.home.presentation.models.CardElementIconType
import com.ralvivel.consumer.home.presentation.models.CardElementType
import com.ralvivel.consumer.home.presentation.models.WalletCardData
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/** Matches the `<title.xs>` and `<currency.xs>` tagged parts of a title. */
private val styledTagPattern = Regex("<(title|currency)\\.xs>(.*?)</\\1\\.xs>")

/**
 * The wallet card inside the Home carousel.
 *
 * This is a wrapper around SatisCard.
 *
 * @param data The data forwarded from the home screen to this card to set up, like its
 * title and description, and amount, if any.
 * @param isAnyLoading If a loading is in progress, shown on the action chip of the balance wallet.
 * @param alpha The alpha of the navigation hint icon.
 * @param isCompact If this card is drawn without its clickable elements.
 * @param enabled If the card is enabled.
 * @param onClick The callback to bind to the click on the card.
 * @param onElementClick The callback to bind to the click on the card elements.
 */
@Composable
fun HomeWalletCard(
    data: WalletCardData,
    modifier: Modifier = Modifier,
    isAnyLoading: Boolean = false,
    alpha: Float = 1f,
    isCompact: Boolean = false,
    enabled: Boolean = true,
    onClick: (WalletType) -> Unit = {},
    onElementClick: (WalletType, CardElementType) -> Unit = { _, _ -> },
) {
    // The whole card is one click target that reports only data.type. Chip clicks inside it go to
    // onElementClick instead. The border is turned off through hasBorder.
    SatisCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = colorResource(id = R.color.surface_color_elevated),
        hasBorder = false,
        borderRadius = dimensionResource(id = R.dimen.border_radius_4),
        onClick = { onClick(data.type) },
        borderColor = Color(0UL),
        enabled = enabled,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header row: the icon and the title sit side by side and are centred vertically
            // against each other.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The alpha modifier changes only how the icon is drawn. The icon keeps its 24dp
                // slot in the row even at alpha 0, so the title does not shift as the hint fades.
                NavigationHint(
                    type = data.type,
                    alpha = alpha,
                )
                CardTitle(
                    title = data.title,
                    textColor = colorResource(id = R.color.text_color_title),
                )
            }
            AmountAndDescription(data = data)
            // Compact mode drops only the chips. The amount and description are still drawn by the
            // call above.
            if (!isCompact) {
                ClickableElements(
                    data = data,
                    isAnyLoading = isAnyLoading,
                    onElementClick = onElementClick,
                )
            }
        }
    }
}

/** Render the card Amount and Description. */
@Composable
internal fun AmountAndDescription(
    data: WalletCardData
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With an amount, the description is squeezed to one scrolling line under it. Without an
        // amount, the description is the main content and may wrap over several lines.
        if (data.money != null) {
            PopAmountDisplay(
                money = data.money,
                isHidden = !data.amountsVisible,
            )
            // A blank description draws nothing, so no empty padded line is left under the amount.
            if (data.description.isNotBlank()) {
                // maxLines = 1 together with basicMarquee makes a long description scroll sideways
                // instead of wrapping or being cut with an ellipsis.
                Text(
                    text = data.description,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.spacing_0_5))
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                        .basicMarquee(),
                    style = SatisTheme.typography.mosaicoBodyXsRegular.copy(
                        color = colorResource(id = R.color.text_color_title)
                    ),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        } else if (data.description.isNotBlank()) {
            // This branch has no top padding and no marquee, because there is no amount above it
            // to separate from.
            Text(
                text = data.description,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                style = SatisTheme.typography.mosaicoBodyXsRegular.copy(
                    color = colorResource(id = R.color.text_color_title)
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Animates only when isHidden flips. Both states draw the same MediumWalletAmount with hideAmount
 * switched. money is captured from the outer scope, not from the animated state, so a new amount
 * with the same visibility updates in place without the pop. The incoming amount fades in and
 * scales up from 92% over 100 ms while the old one fades out. SizeTransform(clip = false) lets the
 * width change over the same 100 ms without cutting off the content.
 */
@Composable
private fun PopAmountDisplay(
    money: Money,
    isHidden: Boolean,
    modifier: Modifier = Modifier,
) {
    AnimatedContent(
        targetState = isHidden,
        modifier = modifier,
        transitionSpec = {
            ((fadeIn(animationSpec = tween(100)) + scaleIn(
                initialScale = 0.92f,
                animationSpec = tween(100)
            )) togetherWith
                    fadeOut(animationSpec = tween(100)))
                .using(
                    SizeTransform(clip = false, sizeAnimationSpec = { _, _ -> tween(100) })
                )
        }
    ) { hidden: Boolean ->
        MediumWalletAmount(
            money = money,
            modifier = Modifier.basicMarquee(),
            hideAmount = hidden,
        )
    }
}

/**
 * A box showing the icon of the wallet [type].
 *
 * Its visibility is controlled by the given alpha.
 */
@Composable
internal fun NavigationHint(
    type: WalletType,
    alpha: Float,
    modifier: Modifier = Modifier
) {
    // Padding is applied before size, so the box takes 24dp plus spacing_2 on each side, and the
    // icon is centred in the inner 24dp.
    Box(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_2))
            .size(24.dp)
            .alpha(alpha),
        contentAlignment = Alignment.Center,
    ) {
        MediumWalletIcon(
            type = type,
            color = colorResource(id = R.color.icon_color_secondary)
        )
    }
}

/**
 * The card title, with the support to be multistyle xs displaying the <title.xs> and <currency.xs>
 * parts accordingly.
 */
@Composable
private fun CardTitle(
    title: String,
    textColor: Color,
    modifier: Modifier = Modifier
) {
    val baseTextStyle = SatisTheme.typography.mosaicoTitleXs
    val currencyStyle = SatisTheme.typography.mosaicoCurrencyXs

    // The remember keys include both theme styles and the colour, so a theme or colour change
    // rebuilds the spans, not just a new title.
    val build = remember(title, textColor, baseTextStyle, currencyStyle) {
        buildStyledTitle(title, textColor, baseTextStyle, currencyStyle)
    }
    Text(
        text = build,
        modifier = modifier,
    )
}

/**
 * Turns a title with inline tags into styled spans. For example, "Pay
 * <currency.xs>EUR</currency.xs> now" becomes three spans: "Pay " in the title style, "EUR" in the
 * currency style and " now" in the title style. Every span gets textColor. The backreference \1
 * requires the closing tag to match the opening one, and the lazy .*? stops at the first such
 * close. Because . does not cross line breaks, a tag pair that spans a newline stays as literal
 * text.
 */
private fun buildStyledTitle(
    title: String,
    textColor: Color,
    titleXsStyle: TextStyle,
    currencyXsStyle: TextStyle
): AnnotatedString {
    // Without any tag pair, the whole title becomes one span. Unmatched or other tags, such as a
    // lone <title.xs>, are then shown literally.
    if (!styledTagPattern.containsMatchIn(title)) {
        return buildAnnotatedString {
            withStyle(
                titleXsStyle
                    .toSpanStyle()
                    .copy(color = textColor)
            ) {
                append(title)
            }
        }
    } else {
        return buildAnnotatedString {
            // lastIndex marks the start of the text not yet appended. It moves past each match, so
            // the untagged text between matches is appended exactly once.
            var lastIndex = 0
            // Matches come in order and do not overlap. For a nested pair such as
            // <title.xs>a<currency.xs>b</currency.xs></title.xs>, only the outer pair matches, and
            // the inner tags are appended as literal text inside it.
            styledTagPattern.findAll(title).forEach { match ->
                if (match.range.first > lastIndex) {
                    withStyle(
                        titleXsStyle
                            .toSpanStyle()
                            .copy(color = textColor)
                    ) {
                        append(title.substring(lastIndex, match.range.first))
                    }
                }
                // Group 1 holds the tag name and group 2 the text between the tags. The regex only
                // captures "title" or "currency", so the else branch below is not reached.
                val tag = match.groupValues[1]
                val content = match.groupValues[2]
                withStyle(
                    when (tag) {
                        "currency" -> currencyXsStyle
                        "title" -> titleXsStyle
                        else -> titleXsStyle
                    }.toSpanStyle().copy(color = textColor)
                ) {
                    append(content)
                }
                // range.last is inclusive, so adding 1 points just past the closing tag's ">". For
                // a match at indices 4..33, the next plain text starts at 34.
                lastIndex = match.range.last + 1
            }

            // Appends any plain text after the last tag. A title that ends with a closing tag
            // leaves lastIndex equal to title.length and appends nothing.
            if (lastIndex < title.length) {
                withStyle(
                    titleXsStyle
                        .toSpanStyle()
                        .copy(color = textColor)
                ) {
                    append(title.substring(lastIndex))
                }
            }
        }
    }
}

/** The clickable elements of the card: action chip, visibility toggle and info chip. */
@Composable
internal fun ClickableElements(
    data: WalletCardData,
    isAnyLoading: Boolean,
    onElementClick: (WalletType, CardElementType) -> Unit
) {
    // The chip column is spaced by spacing_2. The first row always exists, even when it ends up
    // empty, for example on a DISCOVER_WELFARE card whose action element is hidden.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2))
    ) {
        // First row: action chip and visibility toggle
        Row(
            modifier = Modifier.semantics(mergeDescendants = false) { isTraversalGroup = true },
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.spacing_2)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A when with a single branch, which acts as an if on actionElement.isVisible.
            when {
                data.actionElement.isVisible -> {
                    // weight(1f, fill = false) lets a long action label shrink to leave room for
                    // the toggle, without stretching a short chip across the row.
                    val modifier1 = Modifier.weight(1f, fill = false)
                        .semantics { traversalIndex = 1f }
                    // The loading spinner shows only on the BALANCE wallet's chip, and only while
                    // isAnyLoading is true. Other wallets ignore the flag.
                    RegularSecondaryActionChip(
                        text = data.actionElement.label,
                        modifier = modifier1,
                        loading = data.type == WalletType.BALANCE && isAnyLoading,
                        onClick = {
                            onElementClick(
                                data.type,
                                CardElementType.ACTION
                            )
                        },
                    ) {
                        CardElementIcon(
                            type = data.actionElement.iconType,
                            modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_4))
                        )
                    }
                }
            }
            // DISCOVER_WELFARE cards never get the visibility toggle. Every other wallet type gets
            // one, whether or not it has an amount.
            if (data.type != WalletType.DISCOVER_WELFARE) {
                ToggleVisibilityIcon(
                    isAmountVisible = data.amountsVisible,
                    modifier = Modifier.semantics { traversalIndex = 1f },
                    onClick = {
                        onElementClick(
                            data.type,
                            CardElementType.VISIBILITY
                        )
                    }
                )
            }
        }

        // Second row: info chip (if visible)
        if (data.infoElement.isVisible) {
            // One callback is shared by both info chip styles, so a warning chip and a normal chip
            // report the same INFO element.
            val onClick = {
                onElementClick(
                    data.type,
                    CardElementType.INFO
                )
            }
            // The warning style uses ChipDefaults.warningColors and takes no loading flag. Only
            // the non-warning chip shows infoElement.isLoading.
            if (data.infoElement.isWarning) {
                RegularActionChip(
                    text = data.infoElement.label,
                    colors = ChipDefaults.warningColors,
                    onClick = onClick,
                ) {
                    CardElementIcon(type = data.infoElement.iconType)
                }
            } else {
                // The info chips do not pass a size to CardElementIcon, unlike the action chip,
                // which sets spacing_4.
                RegularSecondaryActionChip(
                    text = data.infoElement.label,
                    loading = data.infoElement.isLoading,
                    onClick = onClick,
                ) {
                    CardElementIcon(type = data.infoElement.iconType)
                }
            }
        }
    }
}

@Composable
private fun ToggleVisibilityIcon(
    isAmountVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    RegularSecondaryIconActionChip(
        modifier = modifier,
        onClick = onClick,
    ) {
        val iconColor = colorResource(id = R.color.action_color_secondary_elements)
        // The icon shows the action a tap would take. When the amount is visible, the eye-off icon
        // appears, labelled with the "amount visible" accessibility string. When the amount is
        // hidden, the eye-on icon appears with the "hidden" string.
        if (isAmountVisible) {
            OldEyeOffIcon(
                contentDescription = stringResource(id = R.string.accessibility_home_card_amount_visible),
                modifier = Modifier.size(16.dp),
                tint = iconColor
            )
        } else {
            EyeOnIcon(
                contentDescription = stringResource(id = R.string.accessibility_home_card_amount_hidden),
                modifier = Modifier.size(16.dp),
                tint = iconColor
            )
        }
    }
}

/** Render the icon of a chip's card element. */
@Composable
private fun CardElementIcon(
    type: CardElementIconType,
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.icon_color_secondary)
) {
    // The when covers the enum without an else, so adding a CardElementIconType forces a new
    // branch here. EXPLORE and MANAGE both draw ArrowRightUpIcon. The default colour is resolved
    // from resources each time this is called without a colour.
    when (type) {
        CardElementIconType.INFO_CIRCLE -> SmallInfoCircleIcon(
            color = color,
            modifier = modifier
        )

        CardElementIconType.ADD_PLUS -> RegularAddPlusIcon(
            color = color,
            modifier = modifier
        )

        CardElementIconType.LOCATION -> SmallPinLandmarkIcon(
            color = color,
            modifier = modifier
        )

        CardElementIconType.EXPLORE -> ArrowRightUpIcon(
            color = color,
            modifier = modifier
        )

        CardElementIconType.MANAGE -> ArrowRightUpIcon(
            color = color,
            modifier = modifier
        )

        CardElementIconType.CALENDAR -> SmallCalendarIcon(
            color = color,
            modifier = modifier,
        )

        CardElementIconType.DANGER -> SmallDangerSignIcon(
            color = color,
            modifier = modifier,
        )
    }
}

@Preview
@Composable
private fun HomeWalletCardPreview() {
    SatisTheme {

    }
}

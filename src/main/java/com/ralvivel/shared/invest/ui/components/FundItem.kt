/*
 * Renders one fund as a clickable card. FundItem wraps everything in a rounded Surface that takes
 * the click. FundItemContent lays out the fund's round image, name, optional subtitle and optional
 * badge. When showSeparator is set, it appends FundContent, which adds a divider, a title row, an
 * amount row, an optional progress row and an optional recurring-amount card, in that order.
 * AmountEarnedTag derives its colours and sign from the sign of its amount before handing them to
 * AmountEarnedTagContent.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallClockRecurringIcon
import com.ralvivel.consumer.composables.progress.ProgressBarDefaults
import com.ralvivel.consumer.composables.progress.StandardProgressBar
import com.ralvivel.consumer.composables.text.LargeAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.composables.text.SmallAmountText
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.invest.ui.extensions.progressPercent

/**
 * Public entry point. Every parameter except modifier and onClick passes unchanged to
 * FundItemContent. The Surface uses the same border_radius_5 corners that FundItemContent gives
 * its selection border, so the border follows the card's outline.
 */
@Composable
fun FundItem(
    hideEarnings: Boolean,
    position: Int,
    imageUrl: String,
    name: String,
    amount: Long,
    progress: Float,
    earned: Long,
    currency: String,
    recurringAmount: AnnotatedString?,
    isCompleted: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    badge: String? = null,
    showSeparator: Boolean = true,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    onClick: () -> Unit,
) = Surface(
    modifier = modifier,
    onClick = onClick,
    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_5)),
    color = colorResource(R.color.bg_app_fields)
) {
    FundItemContent(
        showSeparator = showSeparator,
        hideEarnings = hideEarnings,
        amount = amount,
        earned = earned,
        progress = progress,
        currency = currency,
        recurringAmount = recurringAmount,
        isCompleted = isCompleted,
        isHighlighted = isHighlighted,
        subtitle = subtitle,
        position = position,
        imageUrl = imageUrl,
        name = name,
        badge = badge,
        isSelected = isSelected
    )
}

/**
 * Emits its children straight into FundItemContent's Column, so the divider, rows and spacers
 * stack vertically without a Column of their own. Its only caller passes isHighlighted as
 * isMasked, so the false default is never used there.
 */
@Composable
private fun FundContent(
    hideEarnings: Boolean,
    amount: Long,
    earned: Long,
    progress: Float,
    currency: String,
    recurringAmount: AnnotatedString?,
    isCompleted: Boolean,
    isMasked: Boolean = false,
) {
    SatisDivider(
        modifier = Modifier.padding(
            vertical = dimensionResource(R.dimen.spacing_4)
        ),
        color = colorResource(R.color.brd_card_default)
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.saving_plan_detail_amount_title),
            modifier = Modifier.maestroTag("saving_plan_detail_amount_title"),
            style = SatisTheme.typography.mosaicoBodySmRegular.copy(
                color = colorResource(R.color.text_color_body)
            ),
        )
        // With hideEarnings set, the second title and its spacer are dropped, leaving one title at
        // the row's start. The same flag gates the tag in the next row, so titles and values stay
        // paired.
        if (!hideEarnings) {
            // A weighted spacer takes all free width in the Row, pushing the second title to the
            // right edge.
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(R.string.plan_invest_earned_all_time_title),
                modifier = Modifier.maestroTag("plan_invest_earned_all_time_title"),
                style = SatisTheme.typography.mosaicoBodySmRegular.copy(
                    color = colorResource(R.color.text_color_body)
                ),
            )
        }
    }
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Only a strictly positive value gets the title colour. For example, 500 gets the title
        // colour and no symbol, 0 gets the paragraph colour and no symbol, and -500 gets the
        // paragraph colour plus a Minus symbol drawn in that same colour.
        val color = (if (earned > 0L) {
            colorResource(R.color.txt_copy_title)
        } else {
            colorResource(R.color.txt_copy_paragraph)
        })
        LargeAmountText(
            amount = earned,
            currency = currency,
            symbol = if (earned < 0L) OperationSymbol.Minus(color = color) else OperationSymbol.None,
            amountColor = color,
            hidden = isMasked
        )
        if (!hideEarnings) {
            Spacer(Modifier.weight(1f))
            AmountEarnedTag(
                amount = amount,
                currency = currency,
                isMasked = isMasked
            )
        }
    }
    // The progress row depends only on isCompleted, not on the value of progress, so a completed
    // item with progress 0.3f still shows a bar.
    if (isCompleted) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = buildString {
                    // This is exact float equality: 1f gets the prefix, but 0.999f, or any value
                    // above 1f, does not.
                    if (progress == 1f) append("🎉 ")
                    append(progress.progressPercent())
                },
                style = SatisTheme.typography.labelLarge.copy(
                    color = colorResource(R.color.txt_action_secondary),
                    fontWeight = FontWeight.SemiBold
                )
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
            // Inside the Row, fillMaxWidth gives the bar whatever width remains after the
            // percentage text and the spacer.
            StandardProgressBar(
                progress = progress,
                colors = ProgressBarDefaults.savingColors,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
    // A null or zero-length AnnotatedString shows no card. After the check, the smart cast lets
    // recurringAmount be passed where a non-null value is required.
    if (!recurringAmount.isNullOrEmpty()) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        RecurringAmountCard(
            message = recurringAmount,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The fund's image (its placeholder drawable while it loads), name, subtitle and badge, above the
 * amounts of [FundContent]. A selected item gets a border in the action colour.
 */
@Composable
private fun FundItemContent(
    showSeparator: Boolean,
    hideEarnings: Boolean,
    amount: Long,
    earned: Long,
    progress: Float,
    currency: String,
    recurringAmount: AnnotatedString?,
    isCompleted: Boolean,
    isHighlighted: Boolean,
    subtitle: String?,
    position: Int,
    imageUrl: String,
    name: String,
    badge: String?,
    isSelected: Boolean,
) {
    // The border is applied before the padding, so it is drawn on the card's outer edge and the
    // content sits inside it. Swapping the two would draw the border inset by spacing_4.
    Column(
        modifier = Modifier
            .then(
                if (isSelected) Modifier.border(
                    width = 2.dp,
                    color = colorResource(R.color.bg_action_primary),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_5))
                ) else Modifier
            )
            .padding(dimensionResource(R.dimen.spacing_4))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The same position value is given as the placeholder, error and fallback image, so
            // loading, failed and null-data states all show one image. The result is cropped to
            // fill a 40dp circle.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .placeholder(position)
                        .error(position)
                        .fallback(position)
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
            // The weighted column takes the width left after the image and the badge, so a long
            // name wraps here instead of pushing the badge out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = name,
                    style = SatisTheme.typography.mosaicoTitleXs.copy(
                        color = colorResource(R.color.text_color_title)
                    ),
                )
                // An empty subtitle is treated like null, so no blank line is added under the
                // name.
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        style = SatisTheme.typography.mosaicoBodyXsRegular.copy(
                            color = colorResource(R.color.text_color_body)
                        ),
                    )
                }
            }
            // The spacer is only added together with the badge, so there is no trailing gap when
            // the badge is null or empty.
            if (!badge.isNullOrEmpty()) {
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
                Surface(
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5)),
                    color = colorResource(R.color.feedback_color_positive_bg),
                    contentColor = colorResource(R.color.text_color_positive)
                ) {
                    Text(
                        text = badge,
                        style = SatisTheme.typography.mosaicoBodyXsSemibold,
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(R.dimen.spacing_2),
                            vertical = dimensionResource(R.dimen.spacing_0_5)
                        )
                    )
                }
            }
        }
        // The amounts, under their separator, show only for a fund that has them
        if (showSeparator) {
            // The amounts are masked whenever the item is highlighted, because isHighlighted
            // reaches the amount texts as isMasked.
            FundContent(
                hideEarnings = hideEarnings,
                amount = amount,
                earned = earned,
                progress = progress,
                currency = currency,
                recurringAmount = recurringAmount,
                isCompleted = isCompleted,
                isMasked = isHighlighted,
            )
        }
    }
}

/**
 * The earned amount with its sign in the tag's colour.
 */
@Composable
private fun AmountEarnedTagContent(
    amount: Long,
    currency: String,
    operationSymbol: OperationSymbol,
    contentColor: Color,
    isMasked: Boolean,
) {
    // Amount and currency get the same contentColor, decimals are always shown, and the padding
    // sits inside the tag's Surface, so the tag's background surrounds the text.
    SmallAmountText(
        amount = amount,
        currency = currency,
        symbol = operationSymbol,
        withDecimals = true,
        amountColor = contentColor,
        currencyColor = contentColor,
        hidden = isMasked,
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_2),
            vertical = dimensionResource(R.dimen.spacing_0_5)
        )
    )
}

/**
 * A canvas-coloured strip with a clock icon before the message. The message's own span styles
 * layer over the base text style, so bold or coloured parts built by the caller are kept.
 */
@Composable
private fun RecurringAmountCard(
    message: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    Surface(
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
        color = colorResource(R.color.surface_color_canvas),
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.spacing_2),
                horizontal = dimensionResource(R.dimen.spacing_3)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer after the icon keeps a spacing_2 gap between the icon and the text.
            SmallClockRecurringIcon(
                color = colorResource(R.color.icon_color_primary)
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = message,
                style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
                    color = colorResource(R.color.text_color_title)
                ),
            )
        }
    }
}

/**
 * Derives every visual choice from the sign of amount alone, then delegates drawing to
 * AmountEarnedTagContent.
 */
@Composable
private fun AmountEarnedTag(
    amount: Long,
    currency: String,
    isMasked: Boolean = false,
) {
    // Zero counts as non-negative. An amount of 0 gets positive colours and a Plus symbol; an
    // amount of -1 gets error colours and a Minus symbol.
    val isNegative = amount < 0L
    val contentColor = colorResource(
        if (isNegative) R.color.txt_states_error else R.color.text_color_positive
    )
    val containerColor = colorResource(
        if (isNegative) R.color.bg_action_secondary else R.color.feedback_color_positive_bg
    )
    // The symbol reuses contentColor so the sign matches the digits.
    val operationSymbol = if (isNegative) OperationSymbol.Minus(color = contentColor)
    else OperationSymbol.Plus(color = contentColor)

    // The tag's background follows the same sign rule, and contentColor here applies to the
    // Surface's descendants. The amount text also receives the colour explicitly through its
    // parameters.
    Surface(
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5)),
        color = containerColor,
        contentColor = contentColor
    ) {
        AmountEarnedTagContent(
            amount = amount,
            currency = currency,
            operationSymbol = operationSymbol,
            contentColor = contentColor,
            isMasked = isMasked
        )
    }
}

@PreviewLightDark
@Composable
private fun SavingItemPreview() = SatisTheme {
}

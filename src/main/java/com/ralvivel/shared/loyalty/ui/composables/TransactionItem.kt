/*
 * Draws one row of a loyalty movement history in Jetpack Compose. MovementItem is the entry point:
 * it shows a skeleton placeholder while loading or when there is no movement, and otherwise picks
 * a row composable by movement type. Each row uses the same layout: a 48dp leading circle or
 * avatar, then a weighted middle column of labels, then a right-aligned column of points and, in
 * some rows, money, all with spacing_3 vertical padding. Points colours, level colours and icons
 * come from the loyalty config helpers. Sign symbols from those helpers are recoloured by
 * withColor before they reach SmallAmountText.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.avatar.StandardAvatar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.IconSize
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.composables.text.SmallAmountText
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement.LoyaltyMovementType
import com.ralvivel.shared.loyalty.ui.config.getLoyaltyIconColor
import com.ralvivel.shared.loyalty.ui.config.getLoyaltyLevelBackgroundColor
import com.ralvivel.shared.loyalty.ui.config.getLoyaltyLevelConfig
import com.ralvivel.shared.loyalty.ui.config.getLoyaltyLevelTitle
import com.ralvivel.shared.loyalty.ui.config.getOperationDirectionInLoyaltyTransaction
import com.ralvivel.shared.loyalty.ui.config.getOperationSymbolByAmount
import com.ralvivel.shared.loyalty.ui.models.LoyaltyMovementUIItem
import kotlin.math.absoluteValue

/**
 * Row for a REDEEM movement. It has a fixed redeem icon and label, the optional shop name, the
 * points spent, and the discount obtained. The points and the discount each carry their sign in a
 * separate symbol rather than in the number.
 */
@Composable
fun RedeemMovementItem(
    modifier: Modifier = Modifier,
    movement: LoyaltyMovementUIItem
) {
    Row(
        modifier = modifier.padding(
            horizontal = 0.dp,
            vertical = dimensionResource(id = R.dimen.spacing_3)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The child's align(Alignment.Center) takes precedence over the box's TopStart
        // contentAlignment, so the icon sits in the middle of the 48dp circle.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = colorResource(R.color.sage_100),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_loyalty_redeem),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))

        // weight(1f) gives this column all the width left after the icon and the right column, so
        // the values stay pinned to the row's end and long labels wrap here instead.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.loyalty_movement_redeem),
                style = SatisTheme.typography.titleSmall,
                modifier = Modifier.maestroTag("loyalty_movement_redeem")
            )
            // With an empty shop name only the title is drawn, and the column's Center arrangement
            // centres it against the icon.
            if (movement.shopName.isNotEmpty()) {
                Text(
                    text = movement.shopName,
                    style = SatisTheme.typography.bodySmall,
                    modifier = Modifier
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // SmallAmountText gets the magnitude scaled by 100 plus a separate symbol. For
                // example, totalPoints -250 becomes amount 25000 with a red Minus, and 250 becomes
                // 25000 with no symbol.
                SmallAmountText(
                    amount = movement.totalPoints.absoluteValue.times(100),
                    currency = movement.currency,
                    symbol = if (movement.totalPoints < 0) {
                        OperationSymbol.Minus(colorResource(R.color.ralvivel_red))
                    } else {
                        OperationSymbol.None
                    },
                    amountColor = colorResource(getLoyaltyIconColor(movement.totalPoints)),
                    currencyColor = colorResource(getLoyaltyIconColor(movement.totalPoints)),
                )
                LoyaltyIcon(color = colorResource(getLoyaltyIconColor(movement.totalPoints)))
            }

            // The money is built from the absolute discount, while getOperationSymbolByAmount sees
            // the signed value. The direction therefore reaches the screen only through the
            // symbol, which withColor repaints in the title colour.
            SmallAmountText(
                money = Money(movement.discountAmountUnit.absoluteValue, movement.currency),
                symbol = getOperationSymbolByAmount(movement.discountAmountUnit)
                    .withColor(colorResource(R.color.txt_copy_title)),
                amountColor = colorResource(
                    if (movement.discountAmountUnit == 0L) R.color.txt_copy_placeholder
                    else R.color.txt_copy_title
                )
            )

            // This trailing spacing_1 belongs to the right column only. Because the row centres
            // its children vertically, it nudges the points and amount slightly upward relative to
            // the icon.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
        }
    }
}

/**
 * Entry point for a movement row. movement may be null so a list can render placeholder rows
 * before data arrives; isLoading forces the placeholder even when a movement is present.
 */
@Composable
fun MovementItem(movement: LoyaltyMovementUIItem?, isLoading: Boolean = false) {
    // Either condition alone shows the skeleton, so the branch below can treat movement as
    // non-null.
    if (isLoading || movement == null) {
        SkeletonContainer(true) { MovementItemSkeleton() }
    } else {
        when (movement.movementType) {
            LoyaltyMovementType.REDEEM -> RedeemMovementItem(movement = movement)
            // The level comes from the prize's sequence number through
            // LoyaltyLevelType.fromSequenceNumber. Any null along that chain (no prize, or no
            // sequence number) falls back to INITIAL, so the row always has a level to colour and
            // title.
            LoyaltyMovementType.PRIZE ->
                PrizeMovementItem(
                    movement = movement,
                    loyaltyLevelType = movement.prize?.levelSequenceNumber?.let { LoyaltyLevelType.fromSequenceNumber(it) }
                        ?: LoyaltyLevelType.INITIAL
                )

            LoyaltyMovementType.EARN -> LoyaltyMovementItem(movement = movement)
            LoyaltyMovementType.OTHERS -> OthersMovementItem(movement = movement)
            LoyaltyMovementType.RALVIVEL_PLUS_BONUS -> RalvivelPlusMovementItem(movement)
            // BUDGET_BONUS reuses the prize row, always at INITIAL level, with isExtraPoints
            // switching the label to the extra-points string.
            LoyaltyMovementType.BUDGET_BONUS -> PrizeMovementItem(
                movement = movement,
                loyaltyLevelType = LoyaltyLevelType.INITIAL,
                isExtraPoints = true
            )
        }
    }
}

/**
 * The placeholder row of a movement: the leading circle, title and subtitle, points and amount,
 * each a skeleton block of MovementItemSkeletonDimens' size.
 */
@Composable
private fun MovementItemSkeleton() {
    Row(
        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_3)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The circle matches the 48dp leading icon of the real rows only if avatarSize is set to
        // match. The padding and spacers copy the real rows, so the placeholder height tracks
        // theirs.
        Box(Modifier.size(MovementItemSkeletonDimens.avatarSize).skeletonable(shape = CircleShape))
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))
        // As in the real rows, the weighted middle column pushes the points and amount blocks to
        // the end.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_1))) {
            Box(Modifier.size(MovementItemSkeletonDimens.titleWidth, MovementItemSkeletonDimens.titleHeight).skeletonable())
            Box(Modifier.size(MovementItemSkeletonDimens.subtitleWidth, MovementItemSkeletonDimens.subtitleHeight).skeletonable())
        }
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_1))) {
            Box(Modifier.size(MovementItemSkeletonDimens.pointsWidth, MovementItemSkeletonDimens.pointsHeight).skeletonable())
            Box(Modifier.size(MovementItemSkeletonDimens.amountWidth, MovementItemSkeletonDimens.amountHeight).skeletonable())
        }
    }
}

/**
 * Row for a level prize or, with isExtraPoints, a bonus of extra points. The loyaltyLevelType
 * argument selects the circle colour, the level icon and the title, and is used for all three
 * whatever isExtraPoints is. Only points are shown, with no money column.
 */
@Composable
fun PrizeMovementItem(
    modifier: Modifier = Modifier,
    movement: LoyaltyMovementUIItem,
    isExtraPoints: Boolean = false,
    loyaltyLevelType: LoyaltyLevelType
) {
    // The level config is resolved once and passed to RoundedLoyaltyLevelIcon, while the
    // background colour and title are looked up separately from the same level type.
    val levelConfig = getLoyaltyLevelConfig(loyaltyLevelType)
    Row(
        modifier = modifier.padding(
            horizontal = 0.dp,
            vertical = dimensionResource(id = R.dimen.spacing_3)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = colorResource(getLoyaltyLevelBackgroundColor(loyaltyLevelType)),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The 23dp icon with IconSize.LARGE is centred inside the 48dp coloured circle by
            // align, just like the redeem image.
            RoundedLoyaltyLevelIcon(
                Modifier
                    .size(23.dp)
                    .align(Alignment.Center),
                levelConfig,
                IconSize.LARGE
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Both string resources receive the level title as a format argument, so the
            // extra-points label is filled from the level passed in, which is INITIAL when called
            // from MovementItem.
            Text(
                text = stringResource(
                    if (isExtraPoints) R.string.generic_extra_points else R.string.loyalty_level_reward,
                    getLoyaltyLevelTitle(loyaltyLevelType)
                ),
                style = SatisTheme.typography.titleSmall,
                modifier = Modifier.maestroTag(
                    if (isExtraPoints) "generic_extra_points" else "loyalty_level_reward"
                )
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The points are printed with toString, unscaled and without a separate symbol.
                // For example, 150 shows as "150", and a negative value would keep its own minus
                // sign, always in sage_600.
                Text(
                    text = movement.totalPoints.toString(),
                    style = SatisTheme.typography.displayPaymentMedium.copy(color = colorResource(R.color.sage_600)),
                )
                LoyaltyIcon(color = colorResource(R.color.sage_600))
            }
        }
    }
}

/**
 * The Ralvivel Plus bonus row has a fixed icon and label, and shows only the points.
 */
@Composable
fun RalvivelPlusMovementItem(movement: LoyaltyMovementUIItem) {
    Row(
        modifier = Modifier.padding(
            horizontal = 0.dp,
            vertical = dimensionResource(id = R.dimen.spacing_3)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circle uses the plan surface colour instead of a level colour, because this row has
        // no level.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = colorResource(R.color.plans_color_plus_surface),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            RoundedLoyaltyPlusIcon(
                Modifier
                    .size(23.dp)
                    .align(Alignment.Center),
                IconSize.LARGE
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.loyalty_plus_transaction_label),
                style = SatisTheme.typography.titleSmall,
                modifier = Modifier.maestroTag("loyalty_plus_transaction_label")
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // As in the prize row, the points are plain text in sage_600, with no sign symbol
                // and no money line.
                Text(
                    text = movement.totalPoints.toString(),
                    style = SatisTheme.typography.displayPaymentMedium.copy(color = colorResource(R.color.sage_600)),
                )
                LoyaltyIcon(color = colorResource(R.color.sage_600))
            }
        }
    }
}

/**
 * Row for an EARN movement. It shows the shop's remote image with an optional multiplier tag, the
 * shop name and date, the points earned, and the money amount of the operation.
 */
@Composable
fun LoyaltyMovementItem(
    modifier: Modifier = Modifier,
    movement: LoyaltyMovementUIItem
) {
    Row(
        modifier = modifier.padding(
            horizontal = 0.dp,
            vertical = dimensionResource(id = R.dimen.spacing_3)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // Coil loads shopImageUrl. It shows the services icon while loading, switches to the
        // store-front drawable if loading fails, and crossfades when the image arrives.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(movement.shopImageUrl)
                .placeholder(R.drawable.ic_services_tab_black)
                .error(R.drawable.ic_store_front_48)
                .crossfade(true)
                .build()
        )

        // The Box stacks the avatar and the multiplier tag. The avatar's bottom padding leaves a
        // strip in which the tag, aligned BottomCenter, overlaps the lower edge of the avatar.
        Box(
            contentAlignment = Alignment.Center
        ) {
            StandardAvatar(
                // Previews can't load remote images, so a local drawable stands in
                painter = if (LocalInspectionMode.current) painterResource(R.drawable.ic_store_front_48) else painter,
                modifier = Modifier
                    .padding(0.dp)
                    .padding(bottom = dimensionResource(id = R.dimen.spacing_2))
            )
            // An empty multiplier hides the tag. Otherwise it is formatted through Money without a
            // currency and suffixed with "x".
            if (movement.multiplier.isNotEmpty()) {
                LoyaltyTag(
                    title = "${Money(movement.multiplier).toStringWithoutCurrency()}x",
                    loyaltyChipTypeEnum = LoyaltyTagColors.LoyaltyChipTypeEnum.ENABLED,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            if (movement.shopName.isNotEmpty()) {
                Text(
                    text = movement.shopName,
                    style = SatisTheme.typography.titleSmall,
                    modifier = Modifier
                )
            }
            // Only the gap depends on the date. The date Text below is always composed, even when
            // empty.
            if (movement.date.isNotEmpty()) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
            }
            Text(
                text = movement.date,
                style = SatisTheme.typography.bodySmall,
                modifier = Modifier
            )

        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SmallAmountText(
                    amount = movement.totalPoints.absoluteValue.times(100),
                    currency = movement.currency,
                    symbol = if (movement.totalPoints < 0) {
                        OperationSymbol.Minus(colorResource(R.color.ralvivel_red))
                    } else {
                        OperationSymbol.None
                    },
                    amountColor = colorResource(getLoyaltyIconColor(movement.totalPoints)),
                    currencyColor = colorResource(getLoyaltyIconColor(movement.totalPoints)),
                )
                LoyaltyIcon(color = colorResource(getLoyaltyIconColor(movement.totalPoints)))
            }

            // Unlike the redeem discount, the amount is passed with its sign as stored. The symbol
            // comes from operationDirection rather than from the amount's sign, and a zero amount
            // uses the placeholder colour.
            SmallAmountText(
                money = Money(movement.amountUnit, movement.currency),
                symbol = getOperationDirectionInLoyaltyTransaction(movement.operationDirection)
                    .withColor(colorResource(R.color.txt_copy_title)),
                amountColor = colorResource(
                    if (movement.amountUnit == 0L) R.color.txt_copy_placeholder
                    else R.color.txt_copy_title
                )
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
        }
    }
}

/**
 * Row for movements of the OTHERS type. It has a fixed icon and category label, the date when
 * present, and the same points and amount column as the earn row.
 */
@Composable
fun OthersMovementItem(
    modifier: Modifier = Modifier,
    movement: LoyaltyMovementUIItem
) {
    Row(
        modifier = modifier.padding(
            horizontal = 0.dp,
            vertical = dimensionResource(id = R.dimen.spacing_3)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = colorResource(R.color.sage_100),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_others),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.loyalty_category_others),
                style = SatisTheme.typography.titleSmall,
                modifier = Modifier
            )
            // Here the gap and the date are gated together, so an empty date leaves the label
            // alone and vertically centred.
            if (movement.date.isNotEmpty()) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                Text(
                    text = movement.date,
                    style = SatisTheme.typography.bodySmall,
                    modifier = Modifier
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SmallAmountText(
                    amount = movement.totalPoints.absoluteValue.times(100),
                    currency = movement.currency,
                    symbol = if (movement.totalPoints < 0) {
                        OperationSymbol.Minus(colorResource(R.color.ralvivel_red))
                    } else {
                        OperationSymbol.None
                    },
                    amountColor = colorResource(getLoyaltyIconColor(movement.totalPoints)),
                    currencyColor = colorResource(getLoyaltyIconColor(movement.totalPoints)),
                )
                LoyaltyIcon(color = colorResource(getLoyaltyIconColor(movement.totalPoints)))
            }

            // The amount and its direction symbol are computed the same way as in
            // LoyaltyMovementItem, so the two rows stay consistent for the same data.
            SmallAmountText(
                money = Money(movement.amountUnit, movement.currency),
                symbol = getOperationDirectionInLoyaltyTransaction(movement.operationDirection)
                    .withColor(colorResource(R.color.txt_copy_title)),
                amountColor = colorResource(
                    if (movement.amountUnit == 0L) R.color.txt_copy_placeholder
                    else R.color.txt_copy_title
                )
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MovementItemsPreview() {
    SatisTheme {
    }
}

/** The symbol in the given colour; None stays None. */
private fun OperationSymbol.withColor(color: Color): OperationSymbol = when (this) {
    is OperationSymbol.Plus -> copy(color = color)
    is OperationSymbol.Minus -> copy(color = color)
    // None is matched by equality as a single instance and has no colour, so it is returned
    // unchanged.
    OperationSymbol.None -> this
}

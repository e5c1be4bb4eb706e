/*
 * Draws a transaction's circular avatar with an optional small badge overlapping its lower-right
 * corner. Both public overloads end in one Box that stacks the avatar content and then the badge.
 * The avatar shows a remote image when a url is given. Otherwise it shows a coloured circle
 * holding either the PAGOPA drawable or a vector icon picked from the icon type. The badge prefers
 * a badge url over an emoji, and nothing is drawn when both are null.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.ralvivel.consumer.composables.icon.RegularArrowRightLeftIcon
import com.ralvivel.consumer.composables.icon.RegularBankTransferFailedIcon
import com.ralvivel.consumer.composables.icon.RegularBankTransferInIcon
import com.ralvivel.consumer.composables.icon.RegularBankTransferOutIcon
import com.ralvivel.consumer.composables.icon.RegularCashbackTagIcon
import com.ralvivel.consumer.composables.icon.RegularGiftPresentIcon
import com.ralvivel.consumer.composables.icon.RegularPaymentSlipIcon
import com.ralvivel.consumer.composables.icon.RegularRoadTaxIcon
import com.ralvivel.consumer.composables.icon.RegularSavingsFeatureIcon
import com.ralvivel.consumer.composables.icon.RegularStoreFrontIcon
import com.ralvivel.consumer.composables.icon.RegularTopUpIcon
import com.ralvivel.consumer.composables.icon.RegularUserIcon
import com.ralvivel.consumer.composables.icon.RegularWalletToBankFailedIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.model.TransactionIconType
import com.ralvivel.consumer.transactions.presentation.model.TransactionImage

/**
 * Shared by the image and icon avatars so both variants take the same 48dp footprint.
 */
private val AVATAR_SIZE = 48.dp

/**
 * Outer badge circle, with spacing_0_5 padding applied inside it before the image or emoji is
 * placed.
 */
private val BADGE_CONTAINER_SIZE = 26.dp

/**
 * Requested image size inside the padded badge circle, so the padding can shrink it.
 */
private val BADGE_IMAGE_SIZE = 24.dp

/**
 * Kept small because it sits inside the full-size inverted circle that fills the badge.
 */
private val BADGE_EMOJI_SIZE = 10.dp

@Composable
fun TransactionAvatar(url: String?, iconType: TransactionIconType, modifier: Modifier = Modifier, badgeEmoji: String? = null, badgeUrl: String? = null) {
    // The avatar fills the Box from the top start, and the badge aligns itself separately through
    // its own modifier.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AvatarContent(url, iconType)

        // Declared after the avatar so it draws on top of it. The spacing_1 offset pushes it right
        // and down past the avatar edge without changing the Box's measured size.
        TransactionBadge(
            imageUrl = badgeUrl,
            emoji = badgeEmoji,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = dimensionResource(R.dimen.spacing_1), y = dimensionResource(R.dimen.spacing_1))
        )
    }
}

@Composable
fun TransactionAvatar(transactionImage: TransactionImage, modifier: Modifier = Modifier, badgeEmoji: String? = null, badgeUrl: String? = null) {
    // A TransactionImage with no icon type falls back to ARROW_RIGHT_LEFT. With a url present, the
    // icon type is ignored anyway.
    TransactionAvatar(url = transactionImage.url, iconType = transactionImage.iconType ?: TransactionIconType.ARROW_RIGHT_LEFT, modifier, badgeEmoji, badgeUrl)
}

@Composable
private fun AvatarContent(url: String?, iconType: TransactionIconType) {
    // Branch order sets priority: any non-null url wins, even for PAGOPA. PAGOPA alone gets its
    // own brand colour and drawable instead of a tinted vector icon.
    when {
        url != null -> AvatarImage(url)
        iconType == TransactionIconType.PAGOPA -> AvatarIcon(colorResource(R.color.pago_pa), content = {
            Image(painter = painterResource(R.drawable.ic_pago_pa), contentDescription = null)
        })
        else -> AvatarIcon(colorResource(R.color.surface_color_elevated)) { VectorIconForType(iconType) }
    }
}

@Composable
private fun AvatarImage(url: String) {
    // The elevated circle behind the image stays visible while the image loads, or when it fails
    // or has transparent areas.
    Box(modifier = Modifier
        .size(AVATAR_SIZE)
        .background(colorResource(R.color.surface_color_elevated), CircleShape), contentAlignment = Alignment.Center) {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .size(AVATAR_SIZE)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun AvatarIcon(color: Color, content: @Composable () -> Unit) {
    Box(modifier = Modifier.size(AVATAR_SIZE).background(color, CircleShape), contentAlignment = Alignment.Center) {
        content()
    }
}

@Composable
private fun VectorIconForType(type: TransactionIconType) {
    // One secondary tint is used for every icon except P2N.
    val c = colorResource(R.color.icon_color_secondary)
    when (type) {
        TransactionIconType.SAVINGS_FEATURE -> RegularSavingsFeatureIcon(c)

        TransactionIconType.GIFT_PRESENT -> RegularGiftPresentIcon(c)

        TransactionIconType.CASHBACK_TAG -> RegularCashbackTagIcon(c)

        TransactionIconType.ROAD_TAX -> RegularRoadTaxIcon(c)

        TransactionIconType.PAYMENT_SLIP -> RegularPaymentSlipIcon(c)

        TransactionIconType.BANK_TRANSFER_OUT -> RegularBankTransferOutIcon(color = c)

        TransactionIconType.BANK_TRANSFER_FAILED -> RegularBankTransferFailedIcon(color = c)

        TransactionIconType.WALLET_TO_BANK_FAILED -> RegularWalletToBankFailedIcon(c)

        TransactionIconType.TOP_UP -> RegularTopUpIcon(c)

        TransactionIconType.SHOP -> RegularStoreFrontIcon(c)

        // Shares the user icon with P2N but keeps the secondary tint.
        TransactionIconType.RED_ENVELOPE -> RegularUserIcon(c)

        TransactionIconType.BANK_TRANSFER_IN -> RegularBankTransferInIcon(c)

        // Same icon as RED_ENVELOPE, but drawn in the disabled colour. Any type not listed,
        // including ARROW_RIGHT_LEFT, reaches the final arrow icon.
        TransactionIconType.P2N -> RegularUserIcon(color = colorResource(R.color.icon_color_disabled))

        else -> RegularArrowRightLeftIcon(c)
    }
}

@Composable
private fun TransactionBadge(imageUrl: String?, emoji: String?, modifier: Modifier = Modifier) {
    // Nothing to show without a badge image or emoji
    if (imageUrl == null && emoji == null) return
    // Reached when at least one of imageUrl or emoji is non-null. With imageUrl null and an empty
    // emoji, this base-coloured circle is drawn with nothing inside it.
    Box(
        modifier = modifier
            .size(BADGE_CONTAINER_SIZE)
            .background(colorResource(R.color.surface_color_base), CircleShape)
            .padding(dimensionResource(R.dimen.spacing_0_5)),
        contentAlignment = Alignment.Center
    ) {
        when {
            // An image url takes precedence, so an emoji passed alongside it is never shown.
            imageUrl != null -> AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(BADGE_IMAGE_SIZE)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )

            // Fills the whole padded area with the inverted colour, so the small emoji sits
            // centred on a dark or contrasting disc.
            !emoji.isNullOrEmpty() -> Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(colorResource(R.color.surface_color_inverted), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The emoji string is handed to the image loader as its model. The rocket drawable
                // covers the loading, error and null-model states, and the tint recolours whatever
                // is shown to the inverted icon colour.
                AsyncImage(
                    model = emoji,
                    contentDescription = null,
                    modifier = Modifier.size(BADGE_EMOJI_SIZE),
                    placeholder = painterResource(R.drawable.ic_rocket_16),
                    error = painterResource(R.drawable.ic_rocket_16),
                    fallback = painterResource(R.drawable.ic_rocket_16),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(colorResource(R.color.icon_color_inverted))
                )
            }
        }
    }
}

@Preview
@Composable
private fun TransactionAvatarPreview() = SatisTheme { }

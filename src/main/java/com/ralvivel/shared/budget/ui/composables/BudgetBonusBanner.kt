/*
 * Draws a promo banner: a colored box with one centered line of text. If the loyalty message is
 * present it is shown, otherwise the other message is shown as plain text. Colors come from the
 * resource ids in BudgetBonusBannerColors. Inline icons work by key: the loyalty text marks a spot
 * under the id "imageId", and the banner maps that id to a 12 by 12 sp placeholder that draws
 * promoIcon. The preview builds such a text with appendInlineContent.
 */
package com.ralvivel.shared.budget.ui.composables

import android.text.SpannedString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvivel.consumer.composables.banner.model.BonusDefaultsColor
import com.ralvivel.consumer.composables.banner.model.BudgetBonusBannerColors
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.ui.PromoMessage
import java.util.Locale

/**
 * The icon that the promo line shows in place of "imageId" unless the caller gives another.
 */
@Composable
fun PromoIconDefault() {
    // The 12.dp size matches the nominal 12 by 12 placeholder that BudgetBonusBanner reserves for
    // "imageId".
    Icon(
        modifier = Modifier
            .size(12.dp),
        painter = painterResource(id = R.drawable.ic_info),
        contentDescription = stringResource(id = R.string.icon)
    )
}

/**
 * Only the loyalty branch passes inlineContent, so only that text can show the icon. The fallback
 * calls toString on amazonPromoMessage, so spans on a SpannedString are dropped and only its
 * characters are shown.
 */
@Composable
fun BudgetBonusBanner(
    modifier: Modifier = Modifier,
    promoMessage: PromoMessage,
    promoColors: BudgetBonusBannerColors,
    promoIcon: @Composable () -> Unit = { PromoIconDefault() },
    ) {
    // Content for the "imageId" placeholder used inside the loyalty message
    val inlineContent = mapOf(
        "imageId" to InlineTextContent(
            Placeholder(
                12.sp,
                12.sp,
                PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // The icon's space in the line is set by the placeholder above, not by the
            // composable's own size.
            promoIcon()
        }
    )

    // The caller's modifier comes first, so anything it adds, such as padding, sits outside the
    // background and the inner spacing_3 padding.
    Box(
        modifier = modifier
            .background(colorResource(id = promoColors.promoBackGround))
            .padding(dimensionResource(id = R.dimen.spacing_3)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The fallback runs only when loyaltyPromoMessage is null. The let block ends in Text,
            // which returns Unit rather than null, so a shown loyalty message never also triggers
            // the fallback.
            promoMessage.loyaltyPromoMessage?.let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    inlineContent = inlineContent,
                    style = SatisTheme.typography.mosaicoBodyLabelRegular
                        .copy(color = colorResource(promoColors.textColor))
                )
            } ?: Text(
                text = promoMessage.amazonPromoMessage.toString(),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.mosaicoBodyLabelRegular
                    .copy(color = colorResource(promoColors.textColor))
            )
        }
    }
}

/**
 * Three variants: the plain message with loyalty colors, then with promo-on colors, then an
 * annotated loyalty message with promo-off colors.
 */
@Composable
private fun BudgetBonusBannerPreview() {
    val builder = buildAnnotatedString {
        append(
            stringResource(
                id = R.string.loyalty_extra_you_will_receive_up_to
            )
        )
        // The trailing space keeps the amount apart from the icon. The result reads as the prefix,
        // "2.400 ", the icon, then " / " and the year word.
        append("2.400 ")
        appendInlineContent("imageId")
        // The year word is lowercased with the device's default locale, so it is lowercased by
        // that locale's rules.
        val yearString = stringResource(id = R.string.generic_year).lowercase(Locale.getDefault())
        append(" / $yearString")
    }
    SatisTheme {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BudgetBonusBanner(
                promoMessage = PromoMessage(amazonPromoMessage = SpannedString("Ciao sono una promo On")),
                promoColors = BonusDefaultsColor.loyaltyPromoColors
            )
            // The spacing_4 spacer sits between the banners so each background shows as its own
            // block.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.spacing_4))
            )
            BudgetBonusBanner(
                promoMessage = PromoMessage(amazonPromoMessage = SpannedString("Ciao sono una promo On")),
                promoColors = BonusDefaultsColor.defaultPromoOnColors
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.spacing_4))
            )
            BudgetBonusBanner(
                promoMessage = PromoMessage(loyaltyPromoMessage = builder),
                promoColors = BonusDefaultsColor.defaultPromoOffColors
            )
        }
    }
}

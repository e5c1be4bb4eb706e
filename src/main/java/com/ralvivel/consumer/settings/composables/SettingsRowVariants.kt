/*
 * Lays out settings list entries as a horizontal row: an optional leading image or icon, a
 * title-and-subtitle column that stretches to fill the width, and a trailing control. The four
 * public variants differ mainly in the trailing slot and in how taps are handled: a chevron or
 * custom trailing content, a toggle, a primary button, or any caller-supplied action. Every
 * variant draws its text column with SettingsRowTextContent. Variants that accept an image URL
 * fill the leading slot through SettingsRowLeftContent, where the image wins over the icon.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.composables.switch_.MediumToggle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

//Clickable row with optional image or icon, title, description, bottom content, trailing content and a chevron.
@Composable
fun SettingsRow(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    imageUrl: String? = null,
    icon: @Composable (() -> Unit)? = null,
    bottomContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // Padding comes before clickableWithoutRipple in the chain, so the vertical spacing_3 band
    // lies outside the tap area and only the inner content responds to onClick.
    Row(
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.spacing_3))
            .clickableWithoutRipple { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // title is passed so it can serve as the image's content description.
        SettingsRowLeftContent(imageUrl, icon, title)
        // The gap is added even when the leading slot draws nothing, so the text is always inset
        // by spacing_3.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
        // weight(1f) gives the text column all width left after the leading and trailing items,
        // which keeps the trailing item pinned to the end; bottomContent is drawn under the
        // subtitle.
        SettingsRowTextContent(
            Modifier.weight(1f),
            title,
            description,
            content = bottomContent
        )
        // Trailing content, when given, takes the chevron's place.
        if (trailingContent != null) {
            trailingContent()
        } else {
            RegularChevronRightIcon(
                color = colorResource(R.color.icon_color_primary),
            )
        }
    }
}

//MediumToggle rendered next to a title and subtitle.
@Composable
fun SettingsRowWithSwitch(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    icon: @Composable (() -> Unit)? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Unlike SettingsRow, no vertical padding or row click handler is added here; any spacing
    // comes only from the caller's modifier.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This variant takes no imageUrl, so only icon can fill the leading slot.
        icon?.invoke()
        // As in SettingsRow, this gap is present whether or not icon is null.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
        SettingsRowTextContent(
            Modifier.weight(1f),
            title,
            description,
        )
        MediumToggle(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}

//Primary button rendered next to a title and subtitle.
@Composable
fun SettingsRowWithButton(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    buttonDisabled: Boolean = false,
    icon: @Composable (() -> Unit)? = null,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    // The whole row runs onButtonClick as well as the button, so a tap on the title or subtitle
    // acts like pressing the button.
    Row(
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.spacing_3))
            .clickableWithoutRipple { onButtonClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.invoke()
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
        SettingsRowTextContent(
            Modifier.weight(1f),
            title,
            description,
        )
        // buttonDisabled chooses between the disabled and primary color sets.
        SmallPrimaryStandardButton(
            text = buttonText,
            onClick = onButtonClick,
            colors = if (buttonDisabled) ButtonColorsDefault.disabled else ButtonColorsDefault.primary
        )
    }
}

//Row with custom action composable.
@Composable
fun SettingsRowWithCustomAction(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    imageUrl: String? = null,
    icon: @Composable (() -> Unit)? = null,
    action: @Composable () -> Unit,
) {
    // Like the switch variant, this row adds no padding or click handling of its own, leaving
    // interaction to the action composable.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SettingsRowLeftContent(imageUrl, icon, title)
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
        SettingsRowTextContent(
            Modifier.weight(1f),
            title,
            description,
        )
        // action is drawn last, after the weighted column, so it sits at the row's end at its own
        // size.
        action()
    }
}

//The image, when present, takes precedence over the left content.
@Composable
private fun SettingsRowLeftContent(
    imageUrl: String?,
    leftContent: @Composable (() -> Unit)?,
    title: String,
) {
    // A non-null imageUrl wins even if leftContent is also given; leftContent is then not invoked.
    if (imageUrl != null) {
        // The image is fixed at 40 dp and cropped into a circle, so a non-square image fills the
        // circle instead of being letterboxed.
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    } else {
        // With neither an image nor leading content, nothing is drawn in this slot.
        leftContent?.invoke()
    }
}

/**
 * Stacks the title, an optional subtitle and optional extra content, left-aligned and vertically
 * centered. Each optional part brings its own spacing_0_5 gap above it, so a title-only call ends
 * with no gap; for example, a null subtitle with content set gives title, one gap, then content.
 */
@Composable
private fun SettingsRowTextContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    content: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            title,
            style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(color =
                colorResource(R.color.text_color_title)
            )
        )
        // The null check skips both the gap and the text, so a missing description leaves no empty
        // space.
        subtitle?.let {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
            Text(
                subtitle,
                style = SatisTheme.typography.mosaicoBodyXsRegular.copy(
                    color = colorResource(R.color.text_color_body)
                )
            )
        }
        content?.let {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
            content()
        }
    }
}

/**
 * Renders one of each variant in light and dark themes for the IDE preview.
 */
@PreviewLightDark
@Composable
private fun SettingsRowVariantsPreview() {
    SatisTheme {
        Column {
            // With no description and no trailingContent, this row shows the chevron fallback.
            SettingsRow(
                title = "Take control of your money",
                onClick = { }
            )
            SettingsRowWithSwitch(
                title = "Contextual precedence",
                description = "Smarter money precedence based on time or location",
                checked = false,
                onCheckedChange = { }
            )
            SettingsRowWithButton(
                title = "Recover your backup code",
                buttonText = "Get code",
                onButtonClick = { }
            )
            // The trailing lambda fills the action parameter.
            SettingsRowWithCustomAction(
                title = "Global money precedence",
                description = "Choose a money source first to bypass automatic rules",
            ) {
                Text("Choose")
            }
        }
    }
}

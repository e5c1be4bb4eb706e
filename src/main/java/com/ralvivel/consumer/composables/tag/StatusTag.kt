/*
 * Draws small rounded status labels. ConfirmStatusTag, AlertStatusTag and DisabledStatusTag each
 * pick a color set from StatusTagDefaults and a leading icon, then pass both to StatusTag.
 * StatusTag places the optional icon, a fixed gap and a one-line title on a rounded Surface. A
 * StatusTagColors value supplies three colors: backgroundColor fills the surface, iconColor tints
 * the icon and textColor colors the title. A preview stacks all three variants for visual
 * checking.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.icon.SmallCheckDoneIcon
import com.ralvivel.consumer.composables.icon.SmallDangerSignIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ConfirmStatusTag(
    title: String,
    modifier: Modifier = Modifier
) {
    StatusTag(
        title = title,
        colors = StatusTagDefaults.confirmColors,
        icon = { SmallCheckDoneIcon() },
        modifier = modifier
    )
}

@Composable
fun AlertStatusTag(
    title: String,
    modifier: Modifier = Modifier
) {
    StatusTag(
        title = title,
        colors = StatusTagDefaults.alertColors,
        icon = {
            SmallDangerSignIcon()
        },
        modifier = modifier
    )
}

@Composable
fun DisabledStatusTag(
    title: String,
    modifier: Modifier = Modifier
) {
    // This icon is a Material Icon with no tint argument, so it takes its color from
    // LocalContentColor, which StatusTag sets to the disabled iconColor.
    StatusTag(
        title = title,
        colors = StatusTagDefaults.disabledColors,
        icon = {
            Icon(painterResource(R.drawable.ic_x_close_12), contentDescription = "Close Icon")
        },
        modifier = modifier
    )
}

/**
 * The icon lambda is optional; when it is null, only the gap and the title are drawn.
 */
@Composable
fun StatusTag(
    title: String,
    colors: StatusTagColors,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null
) {
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_1))
    Surface(
        modifier = modifier,
        shape = shape,
        color = colors.backgroundColor
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_1_5),
                    vertical = dimensionResource(id = R.dimen.spacing_0_5)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) {
                // The icon color is set through LocalContentColor rather than passed in, so any
                // icon that reads the content color is tinted by iconColor. Icons that set their
                // own tint are not affected by this.
                CompositionLocalProvider(
                    LocalContentColor provides colors.iconColor
                ) {
                    icon.invoke()
                }
            }
            // This gap is emitted even when icon is null, so a tag without an icon still starts
            // its title spacing_1 in from the padding.
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.spacing_1))
            )
            // The text color is copied into the labelLarge style so the theme's other font
            // settings are kept. maxLines = 1 with ellipsis cuts off a long title on a single line
            // instead of letting the tag grow taller.
            Text(
                text = title,
                style = SatisTheme.typography.labelLarge.copy(
                    color = colors.textColor,
                    fontWeight = FontWeight.SemiBold
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Shows the three variants one after another, each below a plain caption, all inside SatisTheme so
 * the theme typography is available.
 */
@Preview(showBackground = true)
@Composable
private fun StatusTagPreview() {
    SatisTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            Text(text = "Confirm Status Tag", style = SatisTheme.typography.labelSmall)

            Spacer(modifier = Modifier.height(16.dp))

            Text(text = "Confirm")

            Spacer(modifier = Modifier.height(16.dp))

            ConfirmStatusTag(title = "Confirm")

            Spacer(modifier = Modifier.height(16.dp))

            Text(text = "Alert")

            Spacer(modifier = Modifier.height(16.dp))

            AlertStatusTag(title = "Alert")

            Spacer(modifier = Modifier.height(16.dp))

            Text(text = "Disabled")

            Spacer(modifier = Modifier.height(16.dp))

            DisabledStatusTag(title = "Disabled")
        }
    }
}

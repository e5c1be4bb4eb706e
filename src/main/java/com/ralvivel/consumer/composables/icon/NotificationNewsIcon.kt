/*
 * Draws the notification-news drawable as a tinted Material 3 icon in three public sizes. Each
 * public composable passes its color, which defaults to the ambient LocalContentColor, and a fixed
 * IconSize to one private composable that picks the drawable resource. A preview shows all three
 * in a row under SatisTheme.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallNotificationNewsIcon(color: Color = LocalContentColor.current) =
    NotificationNewsIcon(color, IconSize.SMALL)

@Composable
fun RegularNotificationNewsIcon(color: Color = LocalContentColor.current) =
    NotificationNewsIcon(color, IconSize.REGULAR)

@Composable
fun LargeNotificationNewsIcon(color: Color = LocalContentColor.current) =
    NotificationNewsIcon(color, IconSize.LARGE)

@Composable
private fun NotificationNewsIcon(color: Color, size: IconSize) {
    Icon(
        painter = when (size) {
            IconSize.SMALL -> painterResource(id = R.drawable.ic_notification_news_16)
            IconSize.REGULAR -> painterResource(id = R.drawable.ic_notification_news_24)
            else -> painterResource(id = R.drawable.ic_notification_news_24)
        },
        contentDescription = "Notification News Icon",
        tint = color
    )
}

@Preview
@Composable
private fun ReceiptStoreIconPreview() {
    SatisTheme {
        Row {
            SmallNotificationNewsIcon()
            RegularNotificationNewsIcon()
            LargeNotificationNewsIcon()
        }
    }
}

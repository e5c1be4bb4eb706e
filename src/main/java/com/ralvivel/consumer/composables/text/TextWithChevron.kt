/*
 * Renders a tappable row made of an optional caller-supplied icon, a title with an optional
 * subtitle stacked in a column, and a chevron at the trailing edge. The whole row forwards taps to
 * onClick, and a preview shows the case with both an icon and a subtitle.
 */
package com.ralvivel.consumer.composables.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
/**
 * Displays a text item with an optional leading icon and a trailing chevron, making it clickable.
 * It is composed of a title, an optional subtitle, an optional icon and a chevron on the right.
 */
public fun TextWithChevron(
    title: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle =
        SatisTheme.typography.bodySmall.copy(
            color = colorResource(R.color.txt_copy_title),
            fontWeight = FontWeight.Medium
        ),
    subtitle: String = "",
    subtitleStyle: TextStyle = SatisTheme.typography.labelLarge,
    icon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // The ripple click modifier comes before the caller's modifier, so any padding the caller
    // passes lies inside the tappable and rippling area rather than around it.
    Row(
        modifier =
            Modifier
                .clickableWithRipple(role = Role.Button, onClick = onClick)
                .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon adds neither the icon nor its trailing gap, so the text starts flush at the
        // row's start.
        icon?.let {
            it()
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
        }
        // Weight 1f gives the text column all width left after the chevron is measured, so long
        // titles wrap instead of pushing the chevron off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(title, style = titleStyle)
            // An empty subtitle, the default, skips both the subtitle and its top gap, leaving the
            // title alone and vertically centred against the chevron.
            if (subtitle.isNotEmpty()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
                Text(subtitle, style = subtitleStyle)
            }
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
        // The chevron has no content description because it is decorative; the row's Button role
        // and its text carry the meaning for accessibility.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right_16),
            contentDescription = null,
            tint = colorResource(R.color.icn_over_enabled)
        )
    }
}

@Preview
@Composable
private fun TextWithIconPreview() {
    SatisTheme {
        TextWithChevron(
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_person_stroke_24),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.spacing_5)),
                    tint = colorResource(R.color.icn_emphasis)
                )
            },
            title = "Hi! I'm title.",
            subtitle = "And I'm subtitle.",
            onClick = { }
        )
    }
}

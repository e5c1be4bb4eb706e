/*
 * Draws a pill-shaped points button showing text and a small loyalty icon, with a progress spinner
 * stacked over that content in a centered Box. The loading flag only swaps alpha between the
 * content Row and the spinner, so both stay in the layout. Non-empty text keeps the button the
 * same size in both states. When a content description is given, it replaces the children's
 * semantics with one button node. The preview renders a normal state and a loading state with
 * empty text.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.chip.ChipDefaults
import com.ralvivel.consumer.composables.icon.SmallLoyaltyIcon
import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
public fun LoyaltyTopBarButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    contentDescription: String? = null,
) {
    // Anonymous object grouping the chip colors, chip dimensions and fully rounded shape, so the
    // body reads them as style.colors, style.dimens and style.shape.
    val style =
        object {
            val colors = ChipDefaults.pointsColors
            val dimens = ChipDefaults.regularDimens
            val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full))
        }
    ClickableSurface(
        onClick = onClick,
        modifier = modifier.then(
            if (contentDescription != null) {
                // Keyed on contentDescription, so the same semantics modifier is reused across
                // recompositions until the description changes.
                remember(contentDescription) {
                    // Clears the semantics of the Text and icon children, so accessibility
                    // services get only the given description with the Button role; with a null
                    // description, the children's own semantics stay.
                    Modifier.clearAndSetSemantics {
                        this.contentDescription = contentDescription
                        role = Role.Button
                    }
                }
            } else {
                Modifier
            }
        ),
        shape = style.shape,
        color = style.colors.backgroundColor,
        contentColor = style.colors.iconColor,
    ) {
        // Without text the button needs extra width to fit the progress indicator.
        Box(
            modifier = Modifier.padding(
                horizontal = if (loading && text.isEmpty()) dimensionResource(R.dimen.spacing_3) else 0.dp
            ),
            contentAlignment = Alignment.Center,
        ) {
            // Hidden rather than removed while loading, so the button keeps its size.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = style.dimens.horizontalPadding,
                        vertical = style.dimens.verticalPadding,
                    )
                    .alpha(if (loading) 0f else 1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text is colored with textColor, while the surface's contentColor is
                // iconColor.
                Text(
                    text = text,
                    style = SatisTheme.typography.mosaicoTitleXxxs.copy(color = style.colors.textColor),
                )
                // Padding applies on every side, so this Spacer is twice iconPadding wide, e.g.
                // 4.dp padding gives an 8.dp gap before the icon.
                Spacer(Modifier.padding(style.dimens.iconPadding))
                SmallLoyaltyIcon()
            }
            // Always composed, with alpha 0 when not loading; the Box sizes to the larger of this
            // spinner and the Row and centers both.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.spacing_4))
                    .alpha(if (loading) 1f else 0f),
                color = style.colors.textColor,
                strokeWidth = dimensionResource(R.dimen.spacing_0_5),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LoyaltyTopBarButtonPreview() {
    SatisTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
        ) {
            // Idle state with point text, so the Row is visible and the spinner is transparent.
            LoyaltyTopBarButton(
                text = "1.234",
                onClick = {},
            )
            // Loading with empty text, the case where the outer Box gets spacing_3 horizontal
            // padding around the spinner.
            LoyaltyTopBarButton(
                text = "",
                onClick = {},
                loading = true,
            )
        }
    }
}

/*
 * Draws a secondary-styled icon button in one of three fixed sizes. Each public function fixes a
 * CustomIconButtonSize and forwards to one private helper. The helper turns that size's corner
 * radius, outer size and padding into dimension resources and passes them, with the secondary
 * colors, to CustomIconButton. Callers choose the size by which function they call, not by a
 * parameter. A preview shows every size enabled and then disabled.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Icon, modifier, enabled state and click handler pass through unchanged; only the size is fixed,
 * here to Small.
 */
@Composable
fun SmallSecondaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) = SecondaryIconButton(icon, modifier, CustomIconButtonSize.Small, enabled, onClick)

@Composable
fun MediumSecondaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) = SecondaryIconButton(icon, modifier, CustomIconButtonSize.Medium, enabled, onClick)

@Composable
fun StandardSecondaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) = SecondaryIconButton(icon, modifier, CustomIconButtonSize.Standard, enabled, onClick)

/**
 * Each CustomIconButtonSize field is a resource ID that dimensionResource reads at composition
 * time. The shape, size and padding therefore come from the current configuration's resources, not
 * from constants.
 */
@Composable
private fun SecondaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    size: CustomIconButtonSize = CustomIconButtonSize.Standard,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) =
    CustomIconButton(
        shape = RoundedCornerShape(dimensionResource(size.cornerRadius)),
        size = dimensionResource(size.size),
        colors = CustomIconButtonDefaults.secondaryColors,
        contentPadding = dimensionResource(size.padding),
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )

@Preview
@Composable
private fun SecondaryIconButtonPreview() {
    // The buttons are wrapped in the app theme so the preview renders them as they appear inside
    // it.
    SatisTheme {
        // Items are spaced 8 dp apart, with 8 dp of padding around the column.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(8.dp)
        ) {
            StandardSecondaryIconButton(
                icon = {
                    Icon(painterResource(R.drawable.ic_wallet), contentDescription = null)
                }
            )
            MediumSecondaryIconButton(
                icon = {
                    Icon(painterResource(R.drawable.ic_wallet), contentDescription = null)
                }
            )
            SmallSecondaryIconButton(
                icon = {
                    Icon(painterResource(R.drawable.ic_wallet), contentDescription = null)
                }
            )
            // The three sizes repeat in the same order with enabled = false, so each disabled
            // button can be compared with its enabled one above.
            StandardSecondaryIconButton(
                icon = {
                    Icon(painterResource(R.drawable.ic_wallet), contentDescription = null)
                },
                enabled = false
            )
            MediumSecondaryIconButton(
                icon = {
                    Icon(painterResource(R.drawable.ic_wallet), contentDescription = null)
                },
                enabled = false
            )
            SmallSecondaryIconButton(
                icon = {
                    Icon(painterResource(R.drawable.ic_wallet), contentDescription = null)
                },
                enabled = false
            )
        }
    }
}

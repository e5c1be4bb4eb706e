/*
 * Offers the primary icon button in three sizes. Each public function passes its
 * CustomIconButtonSize to one private builder. The builder turns that size's corner radius, size
 * and padding resource ids into dimensions and draws a CustomIconButton with the shared primary
 * colors.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

/**
 * Standard-size primary icon button: the shared primary colors on the Standard
 * CustomIconButtonSize dimension resources.
 */
@Composable
fun StandardPrimaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) = PrimaryIconButton(icon, modifier, CustomIconButtonSize.Standard, enabled, onClick)

/**
 * Same as StandardPrimaryIconButton, with the Medium size.
 */
@Composable
fun MediumPrimaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) = PrimaryIconButton(icon, modifier, CustomIconButtonSize.Medium, enabled, onClick)

/**
 * Same as StandardPrimaryIconButton, with the Small size.
 */
@Composable
fun SmallPrimaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) = PrimaryIconButton(icon, modifier, CustomIconButtonSize.Small, enabled, onClick)

/**
 * The callers pass their arguments by position, in the order icon, modifier, size, enabled,
 * onClick, so this parameter order must stay in step with all three. Each size field is a
 * dimension resource id resolved here, and onClick goes on as given, null included.
 */
@Composable
private fun PrimaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier,
    size: CustomIconButtonSize,
    enabled: Boolean,
    onClick: (() -> Unit)?,
) =
    CustomIconButton(
        shape = RoundedCornerShape(dimensionResource(size.cornerRadius)),
        size = dimensionResource(size.size),
        colors = CustomIconButtonDefaults.primaryColors,
        contentPadding = dimensionResource(size.padding),
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    )

/*
 * Renders a rounded tag holding a single-line title and an optional trailing icon, with colors
 * taken from an UpdateTagColors value. The row is built once as a composable lambda and then
 * placed in a ClickableSurface when a click handler is given, or in a plain Surface otherwise.
 * Both branches share the same layout, shape and background color.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The caller's modifier is applied only to the outer surface, while the inner padding is fixed
 * from dimension resources.
 */
@Composable
fun UpdateTag(
    title: String,
    colors: UpdateTagColors,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null
) {
    // Keeping the row in a lambda lets both surface branches below reuse the same content without
    // repeating it.
    val content = @Composable {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.spacing_3),
                vertical = dimensionResource(id = R.dimen.spacing_1_5)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Long titles are cut to one line with an ellipsis, so the tag never grows taller.
            Text(
                text = title,
                style = SatisTheme.typography.bodySmall.copy(
                    color = colors.titleColor,
                    fontWeight = FontWeight.SemiBold
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The spacer is added only together with an icon, so a tag without one has no trailing
            // gap.
            icon?.let {
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_1_5)))
                // An Icon that doesn't set its own tint takes LocalContentColor, so it picks up
                // iconColor here, as the preview's Icon does.
                CompositionLocalProvider(LocalContentColor provides colors.iconColor) {
                    it.invoke()
                }
            }
        }
    }
    val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full))
    // A non-null onClick selects ClickableSurface; otherwise the run block falls back to a plain
    // Surface with the same modifier, shape and color.
    onClick?.let {
        ClickableSurface(
            onClick = it,
            modifier = modifier,
            shape = shape,
            color = colors.backgroundColor,
            content = { content() }
        )
    } ?: run {
        Surface(
            modifier = modifier,
            shape = shape,
            color = colors.backgroundColor,
            content = { content() }
        )
    }
}

/**
 * The preview passes no onClick, so it shows the plain Surface branch with an icon.
 */
@Composable
@Preview
private fun UpdateTagPreview() {
    SatisTheme {
        UpdateTag(
            title = "Updated today",
            colors = UpdateTagDefaults.confirmColors,
            icon = { Icon(painter = painterResource(id = R.drawable.br_chevron_right_24), contentDescription = null) }
        )
    }
}

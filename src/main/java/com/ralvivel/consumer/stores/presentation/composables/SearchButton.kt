/*
 * Draws a tappable search bar: a rounded tinted surface holding a search icon and a one-line
 * placeholder label. It accepts no text input; each tap is passed to the caller's onClick. A
 * preview renders it with a no-op click inside the app theme.
 */
package com.ralvivel.consumer.stores.presentation.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The caller's modifier sizes and places only the outer Surface. The inner Row always fills the
 * Surface's width.
 */
@Composable
fun SearchButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passing onClick makes the whole Surface clickable, so the icon and label share one touch
    // target. The corner radius comes from a dimension resource.
    Surface(
        onClick = onClick,
        modifier = modifier,
        color = colorResource(id = R.color.bg_action_tertiary),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2)),
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search_24),
                        contentDescription = null,
                        tint = colorResource(id = R.color.txt_copy_paragraph)
                    )
                    Text(
                        modifier = Modifier.padding(start = 12.dp),
                        text = stringResource(id = R.string.search_place),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            )
        }
    )
}


/**
 * Wraps the button in SatisTheme so the preview picks up the theme's text styles and colours.
 */
@Preview(showBackground = true)
@Composable
private fun SearchButtonPreview() {
    SatisTheme(
        content = {
            SearchButton(
                onClick = {}
            )
        }
    )
}

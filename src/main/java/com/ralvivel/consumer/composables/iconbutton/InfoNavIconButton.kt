/*
 * Wraps the 24 info-circle drawable in a Material IconButton with the fixed content description
 * "info". A preview renders it inside SatisTheme.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun InfoNavIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // InfoIcon passes no tint, so the icon takes the content color that IconButton provides.
        InfoIcon(
            contentDescription = "info"
        )
    }
}

/**
 * The 24 info drawable, which reads Info, in the ambient content color, read aloud as
 * [contentDescription].
 */
@Composable
private fun InfoIcon(contentDescription: String) =
    Icon(painterResource(R.drawable.ic_info_circle_24), contentDescription = contentDescription)

@Preview
@Composable
private fun InfoIconButtonPreview() {
    SatisTheme {
        // The trailing lambda fills onClick, so the preview button does nothing when clicked.
        InfoNavIconButton {}
    }
}

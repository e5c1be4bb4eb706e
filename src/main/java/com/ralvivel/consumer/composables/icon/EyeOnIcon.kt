/*
 * Draws an open-eye icon with Compose from a single drawable. By default it is tinted with a
 * colour resource, and the caller may give an optional description. A preview renders it with its
 * defaults inside SatisTheme.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * @param tint target icon tint color from [R.color.icn_over_background] by default.
 */
@Composable
fun EyeOnIcon(
    modifier: Modifier = Modifier,
    tint: Color = colorResource(R.color.icn_over_background),
    contentDescription: String? = null
) {
    // One drawable serves every call, and the caller's modifier is passed straight to Icon.
    Icon(
        painter = painterResource(R.drawable.ic_eye_open),
        contentDescription = contentDescription, // Descrizione per leggibilità da screen reader
        modifier = modifier,
        tint = tint
    )
}

@Preview
@Composable
private fun EyeOnIconPreview() {
    SatisTheme {
        EyeOnIcon()
    }
}

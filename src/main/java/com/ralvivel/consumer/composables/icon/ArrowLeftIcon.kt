package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun ArrowLeftIcon(color: Color = LocalContentColor.current) {
    // The mirror of ArrowRightIcon: the 16 drawable's intrinsic size sets the rendered size.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left_16),
        contentDescription = "Arrow Left Icon",
        tint = color,
    )
}

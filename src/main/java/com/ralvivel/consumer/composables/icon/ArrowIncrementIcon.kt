package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R

/**
 * The upward arrow of a value that grew; the funds form is the same arrow beside a fund's return.
 */
@Composable
fun RegularArrowIncrementIcon(color: Color = LocalContentColor.current) = Icon(
    painter = painterResource(id = R.drawable.ic_arrow_increment_16),
    contentDescription = null,
    tint = color,
)

@Composable
fun RegularArrowFundsIncrementIcon(color: Color = LocalContentColor.current) = RegularArrowIncrementIcon(color)

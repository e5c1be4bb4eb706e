/*
 * Draws the block drawable as a decorative icon with no content description, tinted with the given
 * colour or else the ambient content colour.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R

@Composable
fun RegularBlockIcon(color: Color = LocalContentColor.current) = Icon(
    painter = painterResource(id = R.drawable.ic_block_black),
    contentDescription = null,
    tint = color,
)

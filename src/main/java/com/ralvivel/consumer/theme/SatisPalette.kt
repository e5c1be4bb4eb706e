package com.ralvivel.consumer.theme

import androidx.compose.ui.graphics.Color

/**
 * Palette tones by hue and step, lighter at low steps. Where SatisColor holds the same tone, the
 * value is taken from it.
 */
val Gray0 = SatisColor.White
val Gray1100 = SatisColor.Neutral09
val Orange100 = SatisColor.LightOrangeTint
val Blue100 = SatisColor.BabyBlueTint
val Green400 = SatisColor.GSys1
val Green700 = Color(0xFF1E7B34)

package com.ralvivel.consumer.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Icon and element sizes of the design system, by step.
 */
object SatisSizings {
    class Steps(val small: Dp)

    val medium = Steps(small = 24.dp)
}

/**
 * Text styles of the design system by role and size, without colour; callers give the colour.
 */
object SatisTypographies {
    class Weighted(private val style: TextStyle) {
        fun semiBold() = style.copy(fontWeight = FontWeight.SemiBold)
    }

    class Headline(val large: Weighted)

    class Body(val xlarge: TextStyle)

    val headlineTypography = Headline(large = Weighted(TextStyle(fontSize = 23.sp, fontFamily = bricolageGrotesque)))
    val bodyTypography = Body(xlarge = TextStyle(fontSize = 17.sp, fontFamily = inter))
}

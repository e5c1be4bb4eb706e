/*
 * Draws the 16-size question-mark drawable as a Material3 Icon tinted with the given colour,
 * defaulting to LocalContentColor; unlike the sibling icons it offers no size choice.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun QuestionMarkIcon(
    color: Color = LocalContentColor.current,
) {
    Icon(
        painter = painterResource(R.drawable.ic_question_mark_16),
        contentDescription = "Question Mark Icon",
        tint = color,
    )
}

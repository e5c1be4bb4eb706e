package com.ralvivel.consumer.composables.mosaico.button.standard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The top-level val keeps one lambda instance for every caller. It stacks the Large, Medium and
 * Small positive buttons in one column.
 */
internal val lambda_1077655164: @Composable () -> Unit =
    @Composable {
        // The theme background sits behind the buttons, with a 2 dp gap between each. Narrower
        // buttons align to the start edge.
        Column(
            modifier = Modifier.background(SatisTheme.colorScheme.background),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            LargePositiveStandardButton(
                iconPainter = painterResource(id = R.drawable.ic_arrow_left_16,),
                iconPosition = IconPosition.Left,
                label = "Button",
                fullWidth = false,
                enabled = true,
                onClick = { },
            )
            MediumPositiveStandardButton(
                iconPainter = painterResource(id = R.drawable.ic_arrow_right_16,),
                iconPosition = IconPosition.Right,
                label = "Button",
                fullWidth = false,
                enabled = true,
                onClick = { },
            )
            // With no icon here, the three rows cover left, right and no icon placement.
            SmallPositiveStandardButton(
                modifier = Modifier.fillMaxWidth(),
                label = "Button",
                fullWidth = false,
                enabled = true,
                onClick = { },
            )
        }
    }

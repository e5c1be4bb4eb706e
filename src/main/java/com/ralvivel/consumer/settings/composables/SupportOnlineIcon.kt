package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R

/**
 * Private, so only composables in this file can call it; with no parameters, its size, tint and
 * label are all fixed here.
 */
@Composable
private fun supportOnlineIcon() {
    // size(24.dp) makes the icon a 24 dp square whatever the drawable's own size, and screen
    // readers announce the short support string as its label.
    Icon(
        painter = painterResource(R.drawable.ic_question_mark_16),
        contentDescription = stringResource(id = R.string.support_online_button_short),
        modifier = Modifier
            .size(24.dp),
        tint = colorResource(id = R.color.icon_color_primary)
    )
}

/*
 * Fills the shared DialogContent with a fixed "request sent" message, the modal background color
 * and the request-sent image from resources.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
internal fun RequestSentTicketDialogContent() {
    val backgroundColor = colorResource(id = R.color.bg_app_modals)
    val image = painterResource(id = R.drawable.img_request_sent)
    return DialogContent(
        title = "Request sent!",
        text = "Remember you can track your request in activities.",
        image = image,
        backgroundColor = backgroundColor,
        onResponse = {}
    )
}

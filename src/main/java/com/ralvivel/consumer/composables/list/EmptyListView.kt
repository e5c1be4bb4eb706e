/*
 * Shows a centered placeholder for an empty list: an image, then an optional title, message and
 * primary button stacked vertically. Each text part is drawn only when its string is non-null and
 * non-empty. The spacers around the title and button follow the same checks, so a missing part
 * adds no extra gap below the image spacer.
 */
package com.ralvivel.consumer.composables.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun EmptyListView(
    image: Painter,
    title: String?,
    message: String?,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null content description, accessibility services treat the image as decorative.
        // Its width comes from a dimension resource.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(R.dimen.empty_list_image_width))
        )
        // This spacer after the image is always drawn, even when no title, message or button
        // follows.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
        // Null and "" both skip the title and its trailing spacer. For example, title = "" with
        // message = "Hi" places the message directly under the image spacer.
        title?.takeIf { it.isNotEmpty() }?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_8)
                    )
                    .maestroTag("saving_plans_empty_title"),
                textAlign = TextAlign.Center,
                text = title,
                style = SatisTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_button_group)))
        }
        // No spacer follows the message. The button adds its own spacer above itself, so nothing
        // trails the last shown element.
        message?.takeIf { it.isNotEmpty() }?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_8)
                    )
                    .maestroTag("saving_plans_empty_message"),
                textAlign = TextAlign.Center,
                text = message,
                style = SatisTheme.typography.bodySmall
            )
        }
        // The button appears whenever buttonText is non-empty, even if onButtonClick is null. The
        // click then does nothing because of the safe call.
        buttonText?.takeIf { it.isNotEmpty() }?.let {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_button_group)))

            StandardPrimaryButton(
                text = buttonText,
                modifier = Modifier.maestroTag("saving_intro_create_button"),
                onClick = {
                    onButtonClick?.invoke()
                }
            )
        }
    }
}

@Composable
private fun EmptyListItemPreview() {
    SatisTheme {
    }
}

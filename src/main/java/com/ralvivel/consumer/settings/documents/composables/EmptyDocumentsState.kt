/*
 * Shows a centered placeholder for an empty documents screen: a caller-supplied icon inside a
 * circular badge, with a title and a description stacked below it. The column fills all the space
 * it is given and centers its children both ways, keeping horizontal padding from a dimension
 * resource. Colors, spacing and text styles come from app resources and SatisTheme typography, and
 * the preview wraps the composable in SatisTheme for that reason.
 */
package com.ralvivel.consumer.settings.documents.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun EmptyDocumentsState(
    title: String,
    description: String,
    icon: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clip comes before background so the elevated-surface fill is painted inside the circle;
        // in the other order the fill would be square.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.surface_color_elevated)),
            contentAlignment = Alignment.Center,
        ) {
            // The slot is centered in the 80 dp badge, and the clip also cuts off any part of the
            // icon outside the circle.
            icon()
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        // The title is centered like the description, so a wrapped title lines up with it.
        // copy keeps the theme text style and changes only the color.
        Text(
            text = title,
            style = SatisTheme.typography.mosaicoTitleXs.copy(
                color = colorResource(R.color.text_color_title)
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // Centered text keeps a description that wraps over several lines aligned under the title.
        Text(
            text = description,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.text_color_body),
            ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * showSystemUi draws a full device frame, so the vertical centering from fillMaxSize shows in the
 * preview.
 */
@Preview("Empty documents (Light)", showBackground = true, showSystemUi = true)
@Composable
private fun PreviewEmptyDocumentPreview(){
    SatisTheme {
        // The preview icon has a null contentDescription, so accessibility services treat it as
        // decorative and the title carries the meaning.
        EmptyDocumentsState(
            title = "No document found",
            description = "Documents related to your application will appear in this space",
            icon = {
                Image(
                    modifier = Modifier.size(80.dp),
                    painter = painterResource(id = R.drawable.group_12942),
                    contentDescription = null,
                )
            }
        )
    }
}

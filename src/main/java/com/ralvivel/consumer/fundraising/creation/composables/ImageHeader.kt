/*
 * Draws a rounded card holding a fund header image, with an edit icon overlaid in its bottom-left
 * corner and a camera/gallery picker menu that opens when the card is tapped. Both public
 * overloads hand their image content to ImageHeaderContainer: one paints a Bitmap supplied by the
 * caller, the other loads a URL with Coil. The container alone owns the menu's open state and
 * forwards the picked option to the caller's callback. A light/dark preview renders the Bitmap
 * variant with no image.
 */
package com.ralvivel.consumer.fundraising.creation.composables

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.dropdown.ImagePickerDropdown
import com.ralvivel.consumer.composables.dropdown.ImagePickerOption
import com.ralvivel.consumer.composables.iconbutton.MediumPrimaryIconButton
import com.ralvivel.consumer.composables.toComposeColor
import com.ralvivel.consumer.fundraising.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun ImageHeader(
    image: Bitmap?,
    onImagePickerOptionClicked: (ImagePickerOption) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: String = ""
) {
    ImageHeaderContainer(
        onOptionClicked = onImagePickerOptionClicked,
        modifier = modifier,
        backgroundColor = backgroundColor
    ) {
        // A null bitmap yields no painter, so the bundled placeholder drawable is shown instead,
        // keeping the header at full height even before the user has chosen a picture.
        val painter = image?.asImageBitmap()?.let {
            BitmapPainter(it)
        } ?: painterResource(id = R.drawable.img_fund_placeholder)
        Image(
            painter, null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .height(dimensionResource(id = R.dimen.fund_item_header_height)),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
internal fun ImageHeader(
    imageUrl: String?,
    onOptionClicked: (ImagePickerOption) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: String = ""
) {
    ImageHeaderContainer(
        onOptionClicked = onOptionClicked,
        modifier = modifier,
        backgroundColor = backgroundColor
    ) {
        // Inspection mode is true when tooling renders previews, where Coil does no network
        // loading, so a static placeholder stands in for the remote image.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(id = R.drawable.img_fund_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .height(dimensionResource(id = R.dimen.fund_item_header_height)),
                contentScale = ContentScale.Crop
            )
        } else {
            // Coil shows placeholder while the request runs, error when it fails and fallback when
            // imageUrl is null, so every state shows the same drawable with the same crop and
            // height.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                placeholder = painterResource(id = R.drawable.img_fund_placeholder),
                error = painterResource(id = R.drawable.img_fund_placeholder),
                fallback = painterResource(id = R.drawable.img_fund_placeholder),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .height(dimensionResource(id = R.dimen.fund_item_header_height)),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
private fun ImageHeaderContainer(
    onOptionClicked: (ImagePickerOption) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: String = "",
    content: @Composable () -> Unit
) {
    // Remembered per container instance; the whole card is the click target that sets it to true,
    // and both dismissing and choosing an option reset it.
    var dropdownExpanded by remember { mutableStateOf(false) }
    SatisCard(
        modifier = modifier,
        onClick = { dropdownExpanded = true }
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.background(backgroundColor.toComposeColor())
        ) {
            // Box draws children in declaration order, so the image sits underneath while the edit
            // button and the anchored menu render on top of it.
            content()
            MediumPrimaryIconButton(
                {
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = null
                    )
                },
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_3))
            )
            // Only camera and gallery are offered; the caller receives whichever of these two the
            // user picks.
            ImagePickerDropdown(
                expanded = dropdownExpanded,
                onDismiss = { dropdownExpanded = false },
                options = listOf(ImagePickerOption.CAMERA, ImagePickerOption.GALLERY)
            ) {
                // The menu is closed before the callback runs, so it is already dismissed when the
                // caller reacts to the choice.
                dropdownExpanded = false
                onOptionClicked(it)
            }
        }
    }
}

/**
 * Passing a null image exercises the placeholder branch, and the hex background colour shows the
 * tint behind the card's content in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun ImageHeaderPreview() {
    SatisTheme {
        ImageHeader(
            image = null,
            onImagePickerOptionClicked = {},
            backgroundColor = "#80DEEA"
        )
    }
}

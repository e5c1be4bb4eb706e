/*
 * Converts a Braze content card into the app's ContentCardConfig, taking text from the three known
 * card subclasses and styling options from the card's string extras. Every missing or unmatched
 * value falls back to an empty string or a default enum, so the result holds no nulls. The private
 * String helpers turn raw extra values into enums or a Compose ContentScale.
 */
package com.ralvivel.consumer.contentcard.mappers

import androidx.compose.ui.layout.ContentScale
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.ralvivel.consumer.contentcard.models.ContentCardConfig
import com.ralvivel.consumer.contentcard.models.ContentCardConfig.ButtonStyle
import com.ralvivel.consumer.contentcard.models.ContentCardConfig.ColorPalette
import com.ralvivel.consumer.contentcard.models.ContentCardConfig.Size
import com.ralvivel.consumer.contentcard.models.ContentCardExtras
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Card.getContentCardConfig(): ContentCardConfig {
    // Only captioned image cards carry a domain, which is used below as the button label; other
    // types get empty button text.
    val imageCard = (this as? CaptionedImageCard)

    // Unknown card types get empty text; title is typed nullable here and defaulted to empty when
    // the config is built.
    val title: String? = when (this) {
        is CaptionedImageCard -> this.title
        is ShortNewsCard -> this.title
        is TextAnnouncementCard -> this.title
        else -> ""
    }
    val description: String = when (this) {
        is CaptionedImageCard -> this.description
        is ShortNewsCard -> this.description
        is TextAnnouncementCard -> this.description
        else -> ""
    }
    val buttonText: String = imageCard?.domain ?: ""
    // created is multiplied by 1000 to turn seconds into the milliseconds Date expects; the
    // pattern prints day, full month name and year in the device locale.
    val date: String = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        .format(Date(created * 1000))
    val imageURL: String = extras[ContentCardExtras.IMAGE_URL.value]?.toString() ?: ""
    val colorPalette: String = extras[ContentCardExtras.COLOR_PALETTE.value]?.toString() ?: ""
    val size: String = extras[ContentCardExtras.CONTENT_CARD_SIZE.value]?.toString() ?: ""
    val externalURL: String = url ?: ""
    val buttonStyle: String = extras[ContentCardExtras.BUTTON_STYLE.value]?.toString() ?: ""
    val imageRenderingMode: String = extras[ContentCardExtras.IMAGE_RENDERING_MODE.value]?.toString() ?: ""
    val showCloseButtonValue: String = extras[ContentCardExtras.SHOW_CLOSE_BUTTON.value]?.toString() ?: ""
    // parseBoolean gives true only for "true" in any letter case; an absent extra, "yes" or "1"
    // all give false.
    val showCloseButton: Boolean = java.lang.Boolean.parseBoolean(showCloseButtonValue)
    val advValue: String = extras[ContentCardExtras.ADV_TAG.value]?.toString() ?: ""
    return ContentCardConfig(
        title = title ?: "",
        description = description,
        buttonText = buttonText,
        imageUrl = imageURL,
        externalUrl = externalURL,
        date = date,
        colorPalette = colorPalette.getColorPalette(),
        size = size.getSize(),
        buttonStyle = buttonStyle.getButtonStyle(),
        imageContentScale = imageRenderingMode.getContentScale(),
        showCloseIcon = showCloseButton,
        showAdvTag = java.lang.Boolean.parseBoolean(advValue)

    )
}

/**
 * Unknown or empty palette strings fall back to STANDARD, so "Orange" maps to ORANGE but "red" to
 * STANDARD.
 */
private fun String.getColorPalette(): ColorPalette = ColorPalette.from(this) ?: ColorPalette.STANDARD

private fun String.getSize(): Size = Size.from(this) ?: Size.MEDIUM

private fun String.getButtonStyle(): ButtonStyle = ButtonStyle.from(this) ?: ButtonStyle.PRIMARY

/**
 * "fill" maps to Crop, which fills the bounds while keeping aspect ratio; any other value, empty
 * included, stretches the image with FillBounds.
 */
private fun String.getContentScale(): ContentScale {
    return when (this) {
        "fit" -> ContentScale.Fit
        "fill" -> ContentScale.Crop
        else -> ContentScale.FillBounds
    }
}

/*
 * Renders HTML legal text with underlined, tappable links. The HTML is parsed into a spanned
 * string, and its plain characters are copied into an annotated string. Each link span becomes a
 * URL annotation plus an underline over the same range. A tap is mapped to a character offset
 * through the last text layout, and any URL annotated there is opened.
 */
package com.ralvivel.shared.bnpl.ui.bottomsheet

import android.text.Html
import android.text.style.URLSpan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun TermsAndConditionsText(formattedText: String) {
    val spanned = Html.fromHtml(formattedText, Html.FROM_HTML_MODE_COMPACT)
    val annotatedString = buildAnnotatedString {
        // Copying the plain text keeps character indexes equal to the spanned string's, so the
        // span offsets below apply unchanged.
        append(spanned.toString())

        val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        urlSpans.forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            addStringAnnotation("URL", span.url, start, end)
            addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                start,
                end
            )
        }
    }

    ModernClickableText(
        annotatedString = annotatedString,
        style = SatisTheme.typography.mosaicoBodyXs
    )
}

@Composable
fun ModernClickableText(
    annotatedString: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default
) {
    // The layout exists only after Text measures itself, so taps before the first layout do
    // nothing.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val uriHandler = LocalUriHandler.current

    // Opens the URL annotated at the tapped character, if any.
    val tapModifier = modifier.pointerInput(annotatedString) {
        // The pointerInput key restarts this detector whenever the text changes, so taps never
        // read a stale string.
        detectTapGestures { pos ->
            textLayoutResult.value?.let { result ->
                val offset = result.getOffsetForPosition(pos)
                // For example, a link over offsets 10 to 15 and a tap resolved to offset 12 yield
                // that link.
                annotatedString
                    .getStringAnnotations("URL", offset, offset)
                    .firstOrNull()
                    ?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
            }
        }
    }

    Text(
        text = annotatedString,
        modifier = tapModifier.maestroTag("bnpl_payment_preview_tc_description"),
        style = style,
        textAlign = TextAlign.Center,
        onTextLayout = { result ->
            textLayoutResult.value = result
        }
    )
}

/*
 * Shows HTML-formatted text in Compose by hosting a MaterialTextView. The factory block builds the
 * view once with style, alignment and link colour. The update block parses the HTML, adds web-URL
 * links and assigns the result to the view.
 */
package com.ralvivel.consumer.composables.text

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.Gravity
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import com.google.android.material.textview.MaterialTextView
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Deprecated("use AnnotatedString.fromHtml() instead")
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    @StyleRes style: Int = R.style.TextAppearance_App_Body_Regular_MD,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = SatisTheme.colorScheme.primary,
) {
    // The factory runs once per hosted view, so style, textAlign and color are read only then, and
    // later changes to them do not reach an existing view.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val textAlignValue =
                when (textAlign) {
                    // Only Center and End get their own gravity; Justify, Left, Right and Start
                    // all fall through to Gravity.START.
                    TextAlign.Center -> Gravity.CENTER
                    TextAlign.End -> Gravity.END
                    else -> Gravity.START
                }
            MaterialTextView(context).apply {
                setTextAppearance(style)
                gravity = textAlignValue
                linksClickable = true
                setLinkTextColor(color.toArgb())
            }
        },
        update = {
            val spanned = SpannableString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)).apply {
                LinkifyCompat.addLinks(this, Patterns.WEB_URL, "http://", arrayOf("https://", "rtsp://"), Linkify.sUrlMatchFilter, null)
            }
            it.text = spanned
            // As autoLink did, only a text with links takes touches, so a plain one leaves its taps to
            // the caller's modifier.
            if (spanned.getSpans(0, spanned.length, URLSpan::class.java).isNotEmpty()) {
                it.movementMethod = LinkMovementMethod.getInstance()
            }
        },
    )
}

@Preview
@Composable
private fun HtmlTextPreview() =
    SatisTheme {
        HtmlText("Hello, <b>world</b>!")
    }

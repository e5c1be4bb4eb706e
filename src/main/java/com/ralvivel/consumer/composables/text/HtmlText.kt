package com.ralvivel.consumer.composables.text

import android.text.util.Linkify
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
    // factory runs once per view, so style, alignment and link colour are fixed at first
    // composition. Only text is reapplied in update.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val textAlignValue =
                when (textAlign) {
                    // Only Center and End are mapped; Justify, Left, Right and any other value
                    // fall back to START.
                    TextAlign.Center -> Gravity.CENTER
                    TextAlign.End -> Gravity.END
                    else -> Gravity.START
                }
            MaterialTextView(context).apply {
                setTextAppearance(style)
                gravity = textAlignValue
                // Bare web addresses in the text also become links, drawn in color.
                autoLinkMask = Linkify.WEB_URLS
                linksClickable = true
                setLinkTextColor(color.toArgb())
            }
        },
        update = {
            it.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        },
    )
}

@Preview
@Composable
private fun HtmlTextPreview() =
    SatisTheme {
        HtmlText("Hello, <b>world</b>!")
    }

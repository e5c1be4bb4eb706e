/*
 * Renders an HTML string in Compose by hosting a classic TextView through AndroidView and turning
 * the Compose TextStyle into TextView settings. The factory runs once per created view. It applies
 * size, color, line spacing, letter spacing and weight, then sets the parsed HTML. The update
 * block runs on recomposition but only re-parses and reassigns the text, so style values are
 * applied only when the view is created.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.components

import android.graphics.Typeface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    val density = LocalDensity.current
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // Makes anchor spans in the parsed HTML respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                if (style.fontSize.isSpecified) {
                    val scaledSp = style.fontSize.value
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp)
                }
                setTextColor(style.color.toArgb())
                if (style.lineHeight.isSpecified) {
                    // TextView adds this amount to the font's own height. The line height in px
                    // minus textSize, which is already px after the size step above, gives that
                    // amount. At density 2 and font scale 1, a 20sp line is 40px and a 14sp text
                    // is 28px, which adds 12px.
                    setLineSpacing(
                        with(density) { style.lineHeight.toPx() } - textSize,
                        1f,
                    )
                }
                if (style.letterSpacing.isSpecified) {
                    letterSpacing =
                        if (style.letterSpacing.isSp) {
                            // TextView letter spacing is measured in ems, so sp is turned into px
                            // and divided by the text size. For example, 1.4sp at density 2 is
                            // 2.8px, and 2.8px over 28px gives 0.1em. Em values are used as they
                            // are.
                            with(density) { style.letterSpacing.toPx() } / textSize
                        } else {
                            style.letterSpacing.value
                        }
                }
                val typeFace =
                    when (style.fontWeight) {
                        // Only Bold maps to a bold typeface. Every other weight, including null,
                        // falls back to normal.
                        FontWeight.Normal -> Typeface.NORMAL
                        FontWeight.Bold -> Typeface.BOLD
                        else -> Typeface.NORMAL
                    }
                if (style.fontFamily != null) {
                    typeface = Typeface.create(typeface, typeFace)
                } else {
                    typeface = Typeface.create(typeface, typeFace)
                }
                text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            }
        },
        modifier = modifier,
        update = { textView -> textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) },
    )
}

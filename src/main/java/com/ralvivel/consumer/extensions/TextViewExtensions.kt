/*
 * Sets TextView text in three ways: HTML with links turned into clickable spans that report the
 * URL; text shortened in the middle around ".."; and text cut at a line limit that toggles to full
 * length on click. The collapsible mode keeps the full text in the view's tag. Its truncation
 * waits for a one-shot global layout callback, because line ends exist only after layout.
 */
package com.ralvivel.consumer.extensions

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Set text of a [TextView] replacing its HTML links with clickable spans.
 *
 * @param string is an HTML string that may contain links (<a href="http://site.example">text</a>)
 * @param linkColor the color to use for links.
 * @param action will be called with the link URL when a link is clicked.
 */
fun TextView.setTextWithClickableLinks(string: String, linkColor: Int? = null, action: (String) -> Unit) {
    text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Copies the parsed text into a SpannableString so each URLSpan can be swapped for a
    // ClickableSpan at the same start, end and flags.
    val strBuilder = SpannableString(text)
    val list = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
    list.forEach { span ->
        val pair = span.url to View.OnClickListener {
            action(span.url)
        }
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Redraws the view, then passes the clicked span's URL to action.
                widget.invalidate()
                pair.second.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                linkColor?.let { ds.color = it }
            }
        }
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        strBuilder.removeSpan(span)
        strBuilder.setSpan(clickable, start, end, flags)
        // LinkMovementMethod routes touches to the ClickableSpans; with no links, neither it nor
        // the spannable copy is applied.
        movementMethod = LinkMovementMethod.getInstance()
        setText(strBuilder, TextView.BufferType.SPANNABLE)
    }
}

fun TextView.setTextWithEllipsize(text: String, ellipsize: Int = 17) {
    // Example: 20 chars with ellipsize 17 keep 8 + ".." + 8 = 18 chars; text of 17 chars or fewer
    // is unchanged.
    val halfEllipsize = ellipsize / 2
    this.text = if (text.length > ellipsize)
        text.take(halfEllipsize) + ".." + text.takeLast(halfEllipsize)
    else text
}

fun TextView.makeCollapsibleAndExpandableWithCustomEllipsize(maxLine: Int, expandText: String) {
    var isTextExpanded = false
    // Stores the full text only once, so later calls keep the original and not an already
    // truncated text.
    if (tag == null) {
        tag = text
    }
    setTextContracted(maxLine, expandText)
    // Each click flips the state captured by this call, which starts contracted.
    setOnClickListener {
        isTextExpanded = !isTextExpanded
        if (isTextExpanded) {
            setTextExpanded()
        } else {
            setTextContracted(maxLine, expandText)
        }
    }
}

private fun TextView.setTextContracted(maxLine: Int, expandText: String) = viewTreeObserver.addOnGlobalLayoutListener(
    object : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (maxLine <= 0) {
                // Example: a first line ending at 40 with a 10-char expandText keeps 31 chars,
                // then "... " and expandText; a negative result falls back to the line end.
                var shiftPos = layout.getLineEnd(0) - expandText.length + 1
                if (shiftPos < 0) {
                    shiftPos = layout.getLineEnd(0)
                }
                val displayText = SpannableStringBuilder()
                displayText.append(text.subSequence(0, shiftPos)).append("... ").append(expandText.fromHtml())
                text = displayText
            } else if (lineCount >= maxLine) {
                var shiftPos = layout.getLineEnd(maxLine - 1) - expandText.length + 1
                if (shiftPos < 0) {
                    shiftPos = layout.getLineEnd(maxLine - 1)
                }
                val displayText = SpannableStringBuilder()
                displayText
                    .append(text.subSequence(0, shiftPos))
                    .append("... ")
                    .append(expandText.fromHtml())
                text = displayText
            }
        }
    }
).also { invalidate() }

private fun TextView.setTextExpanded() {
    // Needs the tag set by makeCollapsibleAndExpandableWithCustomEllipsize; otherwise the cast
    // fails.
    text = tag as CharSequence
}

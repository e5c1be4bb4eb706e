/*
 * The screen state the walkthrough UI renders: the page list, plus flags and string ids for the
 * back button, last-page button style, button label and optional FAQ label.
 */
package com.ralvivel.consumer.walkthrough.model

import androidx.annotation.StringRes
import com.ralvivel.consumer.resources.R

data class WalkthroughState(
    val pages: List<WalkthroughPageConfig> = emptyList(),
    val showBackButton: Boolean = false,
    val isLastPage: Boolean = false,
    @StringRes val buttonTextRes: Int = R.string.generic_next,
    @StringRes val faqTextRes: Int? = null,
)

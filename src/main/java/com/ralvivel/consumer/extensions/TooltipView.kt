/*
 * Holds the texts, visibility flags and callbacks for one tooltip step; only steps and
 * backCallback may be left out.
 */
package com.ralvivel.consumer.extensions

data class TooltipView(
    val steps: String? = null,
    val title: String,
    val showCloseIcon: Boolean,
    val description: String,
    val showBack: Boolean,
    val isNext: Boolean,
    val backCallback: (() -> Unit)? = null,
    val actionCallBack: () -> Unit,
    val closeCallback: () -> Unit
)

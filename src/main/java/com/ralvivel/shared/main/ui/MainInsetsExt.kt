package com.ralvivel.shared.main.ui

import androidx.core.graphics.Insets

import com.ralvivel.shared.main.api.models.MainInsets

/**
 * Copies each edge unchanged, so MainInsets keeps the same units as the source Insets.
 */
fun Insets.toHomeInsets(): MainInsets = MainInsets(top = top, bottom = bottom, left = left, right = right)

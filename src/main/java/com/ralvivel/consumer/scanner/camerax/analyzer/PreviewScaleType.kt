/*
 * Names the two ways a preview can be scaled into its view.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer

enum class PreviewScaleType {
    FIT_CENTER,
    FILL_CENTER,
}

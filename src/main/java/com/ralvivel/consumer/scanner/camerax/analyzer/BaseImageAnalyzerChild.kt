/*
 * Adds to the base analyzer a second success callback that takes an untyped result list plus the
 * same overlay, crop, size and bundle.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer

import android.graphics.Rect
import android.os.Bundle
import android.util.Size

abstract class BaseImageAnalyzerChild<TParent>(override val graphicOverlay: GraphicOverlay) : BaseImageAnalyzer<TParent>(graphicOverlay) {

    abstract fun onSuccessChild(results: List<Any>, graphicOverlay: GraphicOverlay, rect: Rect, imageSize: Size, bundleResult: Bundle)
}

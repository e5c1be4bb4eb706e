package com.bribetra.dot.camera3

/**
 * The crop ratios that [AspectRatioCrop] starts from.
 */
object NormalizerFactory {

    fun createDefault(): Double = DefaultNormalization.create()

    object DefaultNormalization {
        /**
         * The default face-crop ratio. No file of the library gives another, so the crop keeps the
         * proportions of the image it is cut from.
         */
        fun create(): Double = 1.0
    }
}

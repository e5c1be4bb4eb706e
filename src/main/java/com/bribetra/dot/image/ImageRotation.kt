package com.bribetra.dot.image

enum class ImageRotation(val degrees: Int) {

    NO_ROTATION(0),
    CLOCKWISE_90(90),
    CLOCKWISE_180(180),
    CLOCKWISE_270(270);

    companion object {
        /**
         * Creates a [ImageRotation] instance for the given [degrees]
         *
         * @param degrees Degrees clockwise, only multiples of 90 are supported
         *
         * @return [ImageRotation] instance
         *
         * @throws IllegalArgumentException Thrown if [degrees] are not {0, 90, 180, 270}
         */
        @JvmStatic
        fun of(degrees: Int): ImageRotation {
            return when (degrees) {
                0 -> NO_ROTATION
                90 -> CLOCKWISE_90
                180 -> CLOCKWISE_180
                270 -> CLOCKWISE_270
                else -> throw IllegalArgumentException("Unsupported argument 'degrees': $degrees")
            }
        }
    }

}

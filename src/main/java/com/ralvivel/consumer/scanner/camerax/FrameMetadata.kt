package com.ralvivel.consumer.scanner.camerax

/**
 * Metadata for a single camera frame input.
 */
data class FrameMetadata
/**
 * @param rotation Indicate the clockwise rotation for the input image that needs to apply to a
 * upright frame.
 */
    (val width: Int, val height: Int, val rotation: Int) {

    // Fields that are never set stay 0, and build() does no validation.
    class Builder {
        private var width: Int = 0

        private var height: Int = 0

        private var rotation: Int = 0

        fun setWidth(width: Int) = apply { this.width = width }

        fun setHeight(height: Int) = apply { this.height = height }

        /**
         * @param rotation Indicate the clockwise rotation for the input image that needs to apply to
         * a upright frame.
         */
        fun setRotation(rotation: Int) = apply { this.rotation = rotation }

        fun build(): FrameMetadata {
            return FrameMetadata(width, height, rotation)
        }
    }
}

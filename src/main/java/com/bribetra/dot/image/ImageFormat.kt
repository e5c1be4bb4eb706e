package com.bribetra.dot.image

/**
 * The format of an [Image]'s bytes. No file of the library names a format, so it has no entries.
 */
enum class ImageFormat

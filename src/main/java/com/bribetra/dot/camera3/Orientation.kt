/*
 * Lists the two orientations a layout can take: portrait or landscape.
 */
package com.bribetra.dot.camera3

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}

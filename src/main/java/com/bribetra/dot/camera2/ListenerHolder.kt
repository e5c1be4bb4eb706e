/*
 * Keeps one CameraSourceMapper reference in an immutable holder object.
 */
package com.bribetra.dot.camera2

class ListenerHolder(val listener: CameraSourceMapper)

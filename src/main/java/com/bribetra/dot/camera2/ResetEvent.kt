/*
 * A single shared, stateless CameraEvent instance, compared by identity.
 */
package com.bribetra.dot.camera2

object ResetEvent : CameraEvent

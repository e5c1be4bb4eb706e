package com.bribetra.dot.support

/**
 * Something that runs while the camera preview is shown: started on resume, stopped on pause.
 */
interface CameraController {

    fun start()

    fun stop()
}

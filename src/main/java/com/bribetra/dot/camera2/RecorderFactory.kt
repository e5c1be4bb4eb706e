/*
 * Builds a StorageProvider that records video, running its recording callbacks on the IO
 * dispatcher's executor.
 */
package com.bribetra.dot.camera2

import androidx.camera.video.Recorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

object RecorderFactory {
    fun createVideoRecorder(recorder: Recorder): StorageProvider = VideoRecorder(Dispatchers.IO.asExecutor(), recorder)
}

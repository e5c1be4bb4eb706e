/*
 * Links a capture host to frame analysis. start computes one crop from the config, installs a
 * CameraFrameAnalyzer built around it on the host, and then posts an AutoCaptureState carrying
 * that crop through the host's sessionFactory. stop posts EmptyCallbackAction. postEnabled hands
 * the host a CameraCallback that carries the flag. forwardImage never reads the proxy and always
 * throws.
 */
package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.facecapture.CropCalculator
import com.bribetra.dot.facecapture.FrameAnalysisListener

class FrameAnalyzer(
    val host: FaceAutoCaptureHost,
    val analyzer: CropCalculator,
) : FrameAnalysisListener {

    override fun start(config: CaptureConfig) {
        // The crop is computed once and shared by the analyzer, the listener from createAnalyzer
        // and the posted state, so all three see the same result.
        val cropResult = analyzer.calculate(config)
        val controller = host
        // The host acts both as the camera source and as the maker of the listener. setAnalyzer is
        // called before the state is posted.
        controller.setAnalyzer(CameraFrameAnalyzer(
            cameraSource = controller,
            settings = config,
            session = cropResult,
            listener = controller.createAnalyzer(config, cropResult)
        ))
        host.sessionFactory.postState(
            AutoCaptureState(cropResult)
        )
    }

    override fun forwardImage(proxy: ImageProxy) {
        // offset is -86. Each byte below is its constant plus offset, and decodeToString reads the
        // bytes as UTF-8 to build the exception message.
        val offset = Integer.parseInt("-86")
        val message = byteArrayOf(
            (offset + 171).toByte(), (offset + 196).toByte(), (offset + 187).toByte(), (offset + 206).toByte(),
            (offset + 198).toByte(), (offset + 187).toByte(), (offset + 185).toByte(), (offset + 202).toByte(),
            (offset + 187).toByte(), (offset + 186).toByte(), (offset + 118).toByte(), (offset + 197).toByte(),
            (offset + 196).toByte(), (offset + 164).toByte(), (offset + 187).toByte(), (offset + 205).toByte(),
            (offset + 159).toByte(), (offset + 195).toByte(), (offset + 183).toByte(), (offset + 189).toByte(),
            (offset + 187).toByte(), (offset + 156).toByte(), (offset + 200).toByte(), (offset + 183).toByte(),
            (offset + 195).toByte(), (offset + 187).toByte(), (offset + 126).toByte(), (offset + 127).toByte(),
            (offset + 118).toByte(), (offset + 191).toByte(), (offset + 196).toByte(), (offset + 118).toByte(),
            (offset + 159).toByte(), (offset + 186).toByte(), (offset + 194).toByte(), (offset + 187).toByte(),
            (offset + 169).toByte(), (offset + 202).toByte(), (offset + 183).toByte(), (offset + 202).toByte(),
            (offset + 187).toByte(), (offset + 132).toByte()
        ).decodeToString()
        // Every call ends here, so callers of forwardImage always get this exception.
        throw IllegalStateException(message)
    }

    override fun stop() {
        // stop does not call setAnalyzer, so it leaves the host's analyzer as it is.
        host.sessionFactory.postState(EmptyCallbackAction)
    }

    override fun postEnabled(enabled: Boolean) {
        val controller = host
        // The CameraCallback gets the host as target, the enabled flag, and the host's
        // cropCalculator as store.
        controller.setAnalyzer(CameraCallback(
            target = controller,
            flag = enabled,
            store = controller.cropCalculator
        ))
    }
}

/*
 * Bridges frame-analysis lifecycle calls to a FaceAutoCaptureHost by swapping the host's analyzer
 * and then posting a matching state through its sessionFactory. start computes a crop source from
 * the capture config with the supplied CropCalculator, installs the analyzer returned by the
 * host's createSession, and posts an AutoCaptureState carrying that source. stop installs a plain
 * FrameAnalyzer and posts EmptyCallbackAction. In both paths the analyzer is set before the state
 * is posted. forwardImage and postEnabled are not handled and throw IllegalStateException.
 */
package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.facecapture.CropCalculator
import com.bribetra.dot.facecapture.FrameAnalysisListener

/**
 * flag is passed unchanged to createSession on each start call.
 */
class CameraCallback(
    val target: FaceAutoCaptureHost,
    val flag: Boolean,
    val store: CropCalculator
) : FrameAnalysisListener {
    override fun stop() {
        val controller = target
        // The crop calculator comes from the host rather than from store, so stop ignores the
        // calculator this callback was built with.
        controller.setAnalyzer(FrameAnalyzer(controller, controller.cropCalculator))
        target.sessionFactory.postState(EmptyCallbackAction)
    }

    /**
     * Every call throws IllegalStateException and the proxy is not used; the message is built by
     * adding fixed offsets to a base parsed from a string and decoding the resulting bytes as
     * UTF-8.
     */
    override fun forwardImage(proxy: ImageProxy) {
        val base = "-89".toInt()
        throw IllegalStateException(
            byteArrayOf(
                (base + 174).toByte(), (base + 199).toByte(), (base + 190).toByte(), (base + 209).toByte(),
                (base + 201).toByte(), (base + 190).toByte(), (base + 188).toByte(), (base + 205).toByte(),
                (base + 190).toByte(), (base + 189).toByte(), (base + 121).toByte(), (base + 200).toByte(),
                (base + 199).toByte(), (base + 167).toByte(), (base + 190).toByte(), (base + 208).toByte(),
                (base + 162).toByte(), (base + 198).toByte(), (base + 186).toByte(), (base + 192).toByte(),
                (base + 190).toByte(), (base + 159).toByte(), (base + 203).toByte(), (base + 186).toByte(),
                (base + 198).toByte(), (base + 190).toByte(), (base + 129).toByte(), (base + 130).toByte(),
                (base + 121).toByte(), (base + 194).toByte(), (base + 199).toByte(), (base + 121).toByte(),
                (base + 162).toByte(), (base + 189).toByte(), (base + 197).toByte(), (base + 190).toByte(),
                (base + 156).toByte(), (base + 186).toByte(), (base + 201).toByte(), (base + 205).toByte(),
                (base + 206).toByte(), (base + 203).toByte(), (base + 190).toByte(), (base + 171).toByte(),
                (base + 190).toByte(), (base + 202).toByte(), (base + 206).toByte(), (base + 190).toByte(),
                (base + 204).toByte(), (base + 205).toByte(), (base + 190).toByte(), (base + 189).toByte(),
                (base + 172).toByte(), (base + 205).toByte(), (base + 186).toByte(), (base + 205).toByte(),
                (base + 190).toByte(), (base + 135).toByte()
            ).decodeToString()
        )
    }

    override fun start(config: CaptureConfig) {
        // The one computed source feeds both the new session and the posted state, so the two
        // describe the same crop.
        val source = store.calculate(config)
        val controller = target
        // The last argument to createSession is always null here.
        controller.setAnalyzer(controller.createSession(config, source, flag, null))
        target.sessionFactory.postState(AutoCaptureState(source = source))
    }

    /**
     * Like forwardImage, every call throws IllegalStateException with a message built from bytes,
     * and enabled is ignored.
     */
    override fun postEnabled(enabled: Boolean) {
        val base = "30".toInt()
        throw IllegalStateException(
            byteArrayOf(
                (base + 37).toByte(), (base + 67).toByte(), (base + 80).toByte(), (base + 80).toByte(),
                (base + 81).toByte(), (base + 86).toByte(), (base + 2).toByte(), (base + 84).toByte(),
                (base + 71).toByte(), (base + 83).toByte(), (base + 87).toByte(), (base + 71).toByte(),
                (base + 85).toByte(), (base + 86).toByte(), (base + 2).toByte(), (base + 69).toByte(),
                (base + 67).toByte(), (base + 82).toByte(), (base + 86).toByte(), (base + 87).toByte(),
                (base + 84).toByte(), (base + 71).toByte(), (base + 16).toByte(), (base + 2).toByte(),
                (base + 37).toByte(), (base + 67).toByte(), (base + 82).toByte(), (base + 86).toByte(),
                (base + 87).toByte(), (base + 84).toByte(), (base + 71).toByte(), (base + 2).toByte(),
                (base + 75).toByte(), (base + 85).toByte(), (base + 2).toByte(), (base + 67).toByte(),
                (base + 78).toByte(), (base + 84).toByte(), (base + 71).toByte(), (base + 67).toByte(),
                (base + 70).toByte(), (base + 91).toByte(), (base + 2).toByte(), (base + 84).toByte(),
                (base + 71).toByte(), (base + 83).toByte(), (base + 87).toByte(), (base + 71).toByte(),
                (base + 85).toByte(), (base + 86).toByte(), (base + 71).toByte(), (base + 70).toByte(),
                (base + 16).toByte()
            ).decodeToString()
        )
    }
}

package com.bribetra.dot.autocapture

/**
 * The Face Lite components that [com.bribetra.dot.face.lite.DotFaceLiteLibrary] initializes and the
 * detectors use.
 */
object FaceLiteRuntime {

    internal val components = Components()

    internal class Components {
        val faceEngine: FaceEngineProvider by lazy(DefaultStateProvider)
    }
}

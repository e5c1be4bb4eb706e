package com.bribetra.dot.camera2

internal abstract class CaptureLauncher {
  companion object {
    /**
     * Creates a session, enables the dispatcher state, sets the session as current
     * and dispatches a key for the session's state.
     */
    @JvmStatic
    fun launch(dispatcher: ResultDispatcher, settings: CaptureConfig) {
      val session = CaptureSession(dispatcher, settings)
      dispatcher.state.enabled = true
      dispatcher.setCurrent(session)
      dispatcher.dispatch(SurfaceHandleKey(session.state))
    }
  }
}

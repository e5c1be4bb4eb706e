package com.bribetra.dot.camera2

internal class ResultDispatcher(
    val state: GatedAnalyzer,
    private val listener: (CameraEvent) -> Unit
) {
    var current: CameraControl2 = CameraPresenter(this, CameraSettings2())
        private set

    fun setCurrent(presenter: CameraControl2) {
        current = presenter
    }

    fun dispatch(output: CameraEvent) {
        listener(output)
    }
}

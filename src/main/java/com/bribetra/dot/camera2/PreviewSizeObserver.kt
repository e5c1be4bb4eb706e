package com.bribetra.dot.camera2

import android.view.View
import androidx.camera.view.PreviewView
import com.bribetra.dot.camera.newarchitecture.PreviewSizeLifecycleObserver

/**
 * This class is used to get a view's size of the [previewView]
 */
class PreviewSizeObserver(previewView: PreviewView,
                          cameraFragment: CameraFragment,
                          function: (width: Int, height: Int) -> Unit
) {
    val view: View = previewView

    /**
     * Main function that handles a view size change
     */
    val layoutListener: View.OnLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        function(v.width, v.height)
    }

    init {
        cameraFragment.lifecycle.addObserver(PreviewSizeLifecycleObserver(this))
    }
}

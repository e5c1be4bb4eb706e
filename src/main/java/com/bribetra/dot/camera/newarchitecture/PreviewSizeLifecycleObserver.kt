package com.bribetra.dot.camera.newarchitecture

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bribetra.dot.camera2.PreviewSizeObserver

class PreviewSizeLifecycleObserver(switchCameraLayoutBinding: PreviewSizeObserver) : DefaultLifecycleObserver {
    val layoutBinding: PreviewSizeObserver = switchCameraLayoutBinding

    override fun onCreate(owner: LifecycleOwner) {
        layoutBinding.view.addOnLayoutChangeListener(layoutBinding.layoutListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        layoutBinding.view.removeOnLayoutChangeListener(layoutBinding.layoutListener)
    }
}

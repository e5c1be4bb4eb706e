/*
 * Ties a PreviewSizeObserver's layout listener to a lifecycle. The listener is added to its view
 * on create and removed on destroy, so it hears layout changes only in between.
 */
package com.bribetra.dot.camera.newarchitecture

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bribetra.dot.camera2.PreviewSizeObserver

class PreviewSizeLifecycleObserver(val sizeObserver: PreviewSizeObserver) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        sizeObserver.view.addOnLayoutChangeListener(sizeObserver.layoutListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        sizeObserver.view.removeOnLayoutChangeListener(sizeObserver.layoutListener)
    }
}

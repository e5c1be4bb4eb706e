package com.bribetra.dot.camera2

object DefaultListener : CameraEvent

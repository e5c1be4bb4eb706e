/*
 * A marker type for camera events; ResetEvent is one of them.
 */
package com.bribetra.dot.camera2;

public interface CameraEvent {}

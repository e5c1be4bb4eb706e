/*
 * Lets a caller give a capture its image size, camera recording and metering point factory, and
 * then start or reset it.
 */
package com.bribetra.dot.camera2;

import androidx.camera.core.MeteringPointFactory;

import com.bribetra.dot.image.ImageSize;

/**
 * Interface definition to control camera.
 */
public interface CaptureState {
    void setImageSize(ImageSize size);

    void setCallback(CameraRecording cameraRecording);

    void start();

    void setMeteringFactory(MeteringPointFactory meteringFactory);

    void reset();
}

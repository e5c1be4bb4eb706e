package com.bribetra.dot.camera2;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageProxy;

public interface FrameListener {

    /**
     * Method to handle incoming camera input data.
     *
     * @param data camera input data
     */
    void analyzeImage(ImageProxy data);

    /**
     * Method to add a listener.
     *
     * @param frameProcessingListener listener to be added
     */
    void addListener(CaptureConfig frameProcessingListener);

    /**
     * Method to remove a listener.
     *
     * @param frameProcessingListener listener to be removed
     */
    void removeListener(CaptureConfig frameProcessingListener);

    void onCaptureCompleted(TotalCaptureResult result);

    void close();
}

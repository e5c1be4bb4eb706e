/*
 * Declares a CameraX image analyzer that also receives tilt angles and capture-result metadata,
 * exposes an executor, takes a frame-dimensions listener and a readiness callback, and has a
 * release method.
 */
package com.bribetra.dot.camera2;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageAnalysis;

import com.bribetra.dot.core.geometry.TiltAngles;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FrameAnalyzer extends ImageAnalysis.Analyzer {
    Executor getExecutor();

    void onTiltChanged(TiltAngles tiltAngles);

    void release();

    void setListener(FrameDimensions frameHelper);

    void setOnReady(Function0<Unit> onReady);

    void onCaptureResult(TotalCaptureResult frameMetadata);
}

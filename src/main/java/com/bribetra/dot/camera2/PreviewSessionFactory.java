/*
 * Singleton factory that builds a capture session as a CoroutineProcessor. The processor wraps a
 * CaptureResultTracker created from the camera id, frame dimensions and result rectangle. Each
 * call also creates a new tracker config, FrameHolder and data provider.
 */
package com.bribetra.dot.camera2;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.support.DataProviderFactory;

public final class PreviewSessionFactory {
    private static final int TIMEOUT_MS = 1200;

    public static final PreviewSessionFactory INSTANCE = new PreviewSessionFactory();

    private PreviewSessionFactory() {
    }


    public final CaptureController createSession(String cameraId, FrameDimensions camConfig, RectangleDouble resultRect) {
        return new CoroutineProcessor(new CaptureResultTracker(cameraId, camConfig, resultRect, new CaptureResultTrackerConfig(), new FrameHolder(DataProviderFactory.INSTANCE.createDataProvider())));
    }
}

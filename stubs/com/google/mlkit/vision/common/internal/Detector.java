// Stand-in for the supertype that ML Kit's object-detection-common 17.0.0 (the only version served here)
// names from vision-common 16.x, which no registry here serves; the vision-common that is served (17.3.0)
// no longer holds it. It lets ObjectDetector resolve: its own process and close are all the code calls.
package com.google.mlkit.vision.common.internal;

public interface Detector<DetectionResultT> extends java.io.Closeable {
}

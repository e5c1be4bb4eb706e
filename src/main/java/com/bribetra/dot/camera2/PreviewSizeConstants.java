/*
 * Holds one shared SizeInfo constant built from the value 1920.
 */
package com.bribetra.dot.camera2;

public abstract class PreviewSizeConstants {

    public static final SizeInfo PREVIEW_SIZE = new SizeInfo(1920);
}

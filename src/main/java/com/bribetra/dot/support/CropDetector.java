/*
 * Reports whether a rectangle trims any edge of the 0..1 range. For example, left 0.1 gives true,
 * while 0,0,1,1 or null gives false.
 */
package com.bribetra.dot.support;

import com.bribetra.dot.core.geometry.RectangleDouble;

public final class CropDetector {
  public static final boolean isCropped(RectangleDouble rectangle) {

    return rectangle != null ? rectangle.getLeft() > 0.0 || rectangle.getTop() > 0.0 || rectangle.getRight() < 1.0 || rectangle.getBottom() < 1.0 : false;
  }
}

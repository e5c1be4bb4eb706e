/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.bribetra.dot.camera2;

public final class Marker2 {}

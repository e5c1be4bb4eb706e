/*
 * Declares a single empty class that holds no state or behavior.
 */
package androidx.camera.viewfinder.core.impl

class `SurfaceControlCompat$Companion$$ExternalSyntheticApiModelOutline0`

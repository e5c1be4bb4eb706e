package com.bribetra.dot.camera2

import android.util.Size
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera output size: the largest one whose aspect ratio a preview-sized output also has. */
@RunWith(RobolectricTestRunner::class)
class SizeSelectionStrategyTest {

    private fun select(vararg sizes: Size) = SizeSelectionStrategy().mapResults(sizes.map { SizeInfo(it) }).size

    @Test
    fun takesTheLargestSizeOfARatioThatThePreviewCanShow() {
        assertEquals(Size(4000, 3000), select(Size(640, 480), Size(1920, 1080), Size(4000, 3000), Size(3840, 2160)))
        assertEquals(Size(1920, 1080), select(Size(4000, 3000), Size(1280, 720), Size(1920, 1080)))
    }
}

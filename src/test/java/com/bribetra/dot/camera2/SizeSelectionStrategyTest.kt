/*
 * select wraps each Size in a SizeInfo, runs them through a new SizeSelectionStrategy's mapResults
 * and reads back the size it picked. The second test calls ExportCompletionListener's onError
 * directly and checks how the deferred it was given ends.
 */
package com.bribetra.dot.camera2

import android.util.Size
import androidx.media3.common.MediaItem
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera output size: the largest one whose aspect ratio a preview-sized output also has. */
@RunWith(RobolectricTestRunner::class)
class SizeSelectionStrategyTest {

    private fun select(vararg sizes: Size) = SizeSelectionStrategy().mapResults(sizes.map { SizeInfo(it) }).size

    @Test
    fun takesTheLargestSizeOfARatioThatThePreviewCanShow() {
        // 4000x3000 wins on area (12,000,000 pixels against 8,294,400 for 3840x2160), and 640x480
        // shares its 4:3 ratio.
        assertEquals(Size(4000, 3000), select(Size(640, 480), Size(1920, 1080), Size(4000, 3000), Size(3840, 2160)))
        // No preview-sized 4:3 output is listed here, so the largest 16:9 size is taken instead of
        // 4000x3000.
        assertEquals(Size(1920, 1080), select(Size(4000, 3000), Size(1280, 720), Size(1920, 1080)))
    }

    @Test
    fun aFailedVideoExportFailsTheAwaitedExport() {
        val exported = CompletableDeferred<Unit>()
        // A one-clip sequence, there only to build the Composition the callback takes; no export
        // is started.
        val clip = EditedMediaItemSequence.withVideoFrom(listOf(EditedMediaItem.Builder(MediaItem.fromUri("file:///clip.mp4")).build()))

        ExportCompletionListener(exported).onError(Composition.Builder(clip).build(), ExportResult.Builder().build(), ExportException.createForUnexpected(RuntimeException()))

        // await rethrows what the deferred was completed with, so the listener must complete it
        // exceptionally with an IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runBlocking { exported.await() } }
    }
}

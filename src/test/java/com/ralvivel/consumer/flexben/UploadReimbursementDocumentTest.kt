/*
 * Drives the reimbursement document upload view model under Robolectric. A real file in the app's
 * cache is handed over as a file Uri, the main looper is run forward, and the upload status is
 * read from the state flow. One view model serves both picks, so the second status is read after
 * the first pick has been handled.
 */
package com.ralvivel.consumer.flexben

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.UploadReimbursementDocumentAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.UploadReimbursementDocumentViewModel
import com.ralvivel.customer.appbase.App
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A reimbursement's document upload: a picked image is accepted, a file of another type refused. */
@RunWith(RobolectricTestRunner::class)
class UploadReimbursementDocumentTest {

    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * The saved state carries the document id and a null type. The lambda passed second ignores
     * whatever it is handed.
     */
    private val viewModel = UploadReimbursementDocumentViewModel(
        app.appComponent, {}, SavedStateHandle(mapOf("documentId" to "d1", "type" to null))
    )

    private fun statusAfterPicking(file: File): UploadDocumentStatus {
        viewModel.onAction(UploadReimbursementDocumentAction.FileSelected(Uri.fromFile(file)))
        // Advancing the main looper's clock by one second runs the work posted to it, including
        // posts delayed by up to that second. The status read next therefore reflects the pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return viewModel.state.value.uploadStatus
    }

    @Test
    fun aPickedImageIsAcceptedAndAFileOfAnotherTypeRefused() {
        // Both files are written into the app's cache directory, so Uri.fromFile points at
        // readable files; only their name and content differ.
        val png = File(app.cacheDir, "receipt.png")
        png.writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D))
        val text = File(app.cacheDir, "receipt.txt")
        text.writeText("receipt")

        assertEquals(UploadDocumentStatus.DONE, statusAfterPicking(png))
        assertEquals(UploadDocumentStatus.ERROR, statusAfterPicking(text))
    }
}

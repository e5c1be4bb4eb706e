/*
 * Reads a stream to its end into one array, reporting each chunk's byte count.
 */
package com.bribetra.dot.support

import java.io.ByteArrayOutputStream
import java.io.InputStream

internal class ProgressReportingStreamReader : ProgressStreamReader {

    override fun readBytesWithProgress(
        stream: InputStream,
        bufferSize: Int,
        onProgress: (Int) -> Unit
    ): ByteArray {
        val out = ByteArrayOutputStream()
        val buff = ByteArray(bufferSize)
        var read: Int

        // Chunk sizes, not totals: 10 bytes with buffer 4 report 4, 4, 2.
        while (stream.read(buff).also { read = it } > 0) {
            out.write(buff, 0, read)
            onProgress(read)
        }
        return out.toByteArray()
    }
}

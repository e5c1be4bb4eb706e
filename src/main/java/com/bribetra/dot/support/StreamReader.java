/*
 * Reads an InputStream to its end and returns everything as one byte array, copying through a 32
 * KiB buffer.
 */
package com.bribetra.dot.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamReader implements StreamBytesReader{
    private static final int BUFFER_SIZE = 32 * 1024;

    @Override
  public byte[] readBytes(InputStream inputStream) throws IOException {
    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    int numRead;
    final byte[] data = new byte[BUFFER_SIZE];

    // The loop ends when read returns -1 at end of stream. IOException from read propagates, and
    // the stream is left open for the caller to close.
    while ((numRead = inputStream.read(data)) > 0) {
      buffer.write(data, 0, numRead);
    }

    return buffer.toByteArray();
  }
}

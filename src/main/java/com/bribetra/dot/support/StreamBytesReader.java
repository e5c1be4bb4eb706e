package com.bribetra.dot.support;

import java.io.IOException;
import java.io.InputStream;

/**
 * This interface is responsible for reading all data from a stream of data.
 */
public interface StreamBytesReader {
    byte[] readBytes(InputStream inputStream) throws IOException;
}

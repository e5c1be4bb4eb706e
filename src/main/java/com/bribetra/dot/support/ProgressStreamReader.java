package com.bribetra.dot.support;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * This interface is responsible for reading all data from a stream of data.
 */
public interface ProgressStreamReader {

    byte[] readBytesWithProgress(InputStream inputStream, int initialCacheSize, Function1<? super Integer, Unit> progress) throws IOException;
}

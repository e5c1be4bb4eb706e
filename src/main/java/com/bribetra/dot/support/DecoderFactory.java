/*
 * Singleton factory whose createDecoder returns a new PublicKeyEncryptor as the ByteArrayDecoder
 * on each call.
 */
package com.bribetra.dot.support;

public final class DecoderFactory {

    public static final DecoderFactory INSTANCE = new DecoderFactory();

    private DecoderFactory() {
    }

    public final ByteArrayDecoder createDecoder() {
        return new PublicKeyEncryptor();
    }
}

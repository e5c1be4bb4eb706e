package com.bribetra.dot.proto;

/** What Codec.createToken gives: a challenge step's token bytes, as a message field holds them. */
public final class ExtractionMessage {
  private final byte[] data;

  public ExtractionMessage(byte[] data) {
    this.data = data;
  }

  public byte[] toByteArray() {
    return data.clone();
  }
}

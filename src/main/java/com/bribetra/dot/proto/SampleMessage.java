package com.bribetra.dot.proto;

/** What Codec.createSession gives: a detection's encoded bytes, as a message field holds them. */
public final class SampleMessage {
  private final byte[] data;

  public SampleMessage(byte[] data) {
    this.data = data;
  }

  public byte[] toByteArray() {
    return data.clone();
  }
}

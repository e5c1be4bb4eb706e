package com.bribetra.dot.proto;

/** What Codec.sign gives: the signed bytes, as a message field holds them. */
public final class ResultMessage {
  private final byte[] data;

  public ResultMessage(byte[] data) {
    this.data = data;
  }

  public byte[] toByteArray() {
    return data.clone();
  }
}

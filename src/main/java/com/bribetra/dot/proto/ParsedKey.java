package com.bribetra.dot.proto;

/** What Codec.parseKey gives: an image's encoded bytes, as a message field holds them. */
public final class ParsedKey {
  private final byte[] data;

  public ParsedKey(byte[] data) {
    this.data = data;
  }

  public byte[] toByteArray() {
    return data.clone();
  }
}

package com.bribetra.dot.proto;

import com.google.protobuf.Message;

/** Parses Envelope through its builder. */
public final class EnvelopeParser extends BuilderParser<Envelope> {
  Message.Builder newBuilder() {
    return new EnvelopeBuilder();
  }
}

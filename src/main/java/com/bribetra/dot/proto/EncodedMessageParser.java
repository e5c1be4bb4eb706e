/*
 * Gives BuilderParser a new EncodedMessageBuilder on each newBuilder call, so each EncodedMessage
 * is parsed through its own builder.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.Message;

/** Parses EncodedMessage through its builder. */
public final class EncodedMessageParser extends BuilderParser<EncodedMessage> {
  Message.Builder newBuilder() {
    return new EncodedMessageBuilder();
  }
}

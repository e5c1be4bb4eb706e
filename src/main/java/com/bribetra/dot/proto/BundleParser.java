package com.bribetra.dot.proto;

import com.google.protobuf.Message;

/** Parses Bundle through its builder. */
public final class BundleParser extends BuilderParser<Bundle> {
  Message.Builder newBuilder() {
    return new BundleBuilder();
  }
}

package com.bribetra.dot.proto;

import com.google.protobuf.Message;

/** Parses Bundle2 through its builder. */
public final class BundleParser extends BuilderParser<Bundle2> {
  Message.Builder newBuilder() {
    return new BundleBuilder();
  }
}

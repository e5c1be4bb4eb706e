package com.bribetra.dot.proto;

import com.google.protobuf.Message;

/** Bundle's summary (its field 7): a message that the tree names and does not hold (see FieldlessMessage). */
public final class Summary extends FieldlessMessage {
  public static final Summary defaultInstance = new Summary();

  public final Message getDefaultInstanceForType() {
    return defaultInstance;
  }
}

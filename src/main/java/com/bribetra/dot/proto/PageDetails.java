package com.bribetra.dot.proto;

import com.google.protobuf.Message;

/** Envelope's details (its field 2): a message that the tree names and does not hold (see FieldlessMessage). */
public final class PageDetails extends FieldlessMessage {
  public static final PageDetails defaultInstance = new PageDetails();

  public final Message getDefaultInstanceForType() {
    return defaultInstance;
  }
}

package com.bribetra.dot.proto;

import com.google.protobuf.Message;

/** Envelope's header (its field 1): a message that the tree names and does not hold (see FieldlessMessage). */
public final class PageHeader extends FieldlessMessage {
  public static final PageHeader defaultInstance = new PageHeader();

  public final Message getDefaultInstanceForType() {
    return defaultInstance;
  }
}

package com.bribetra.dot.proto;

import com.google.protobuf.Message;

/** The value of Bundle's string map (its field 4): a message that the tree names and does not hold (see FieldlessMessage). */
public final class EntryValue extends FieldlessMessage {
  public static final EntryValue defaultInstance = new EntryValue();

  public final Message getDefaultInstanceForType() {
    return defaultInstance;
  }
}

package com.bribetra.dot.proto;

import com.google.protobuf.Message;

/** Bundle's nested image information (its field 6): a message that the tree names and does not hold (see FieldlessMessage). */
public final class ImageInfo2 extends FieldlessMessage {
  public static final ImageInfo2 defaultInstance = new ImageInfo2();

  public final Message getDefaultInstanceForType() {
    return defaultInstance;
  }
}

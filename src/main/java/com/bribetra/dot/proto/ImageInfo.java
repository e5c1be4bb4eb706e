package com.bribetra.dot.proto;

import com.google.protobuf.Message;

/** Bundle's nested image information (its field 6): a message that the tree names and does not hold (see FieldlessMessage). */
public final class ImageInfo extends FieldlessMessage {
  public static final ImageInfo defaultInstance = new ImageInfo();

  public final Message getDefaultInstanceForType() {
    return defaultInstance;
  }
}
